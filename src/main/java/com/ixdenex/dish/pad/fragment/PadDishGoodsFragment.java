/*
 * Shows a paged grid of dishes for a tablet ordering screen, with a category list beside it, a
 * code search bar, and a header showing the table and cart count. The presenter supplies goodsMap,
 * whose key -1 holds every goods and whose other keys hold the lists per category or sub-category.
 * The fragment prunes categories with no goods, copies the selected category's list into
 * goodsList, and sizes a page indicator to match. A tap on a goods checks order lock and remaining
 * stock, then hands set meals to the host, adds single-spec goods directly, or opens a spec popup;
 * each add updates category and goods counters through the presenter. The host should call
 * setIClickGoodsListener before data loads, because onLoadGoodsList, refreshByOrderFirstEntry and
 * the cart click call the listener without a null check.
 */
package com.ixdenex.dish.pad.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.bean.MessageBean;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;
import com.ixdenex.dish.inner.adapter.DishSecondSortAdapter;
import com.ixdenex.dish.inner.adapter.PageNumAdapter;
import com.ixdenex.dish.inner.presenter.DishGoodsPresenter;
import com.ixdenex.dish.inner.view.IDishGoodsView;
import com.ixdenex.dish.inner.widget.SpecPopup;
import com.ixdenex.dish.inner.widget.page.PagerGridLayoutManager;
import com.ixdenex.dish.inner.widget.page.PagerGridSnapHelper;
import com.ixdenex.dish.pad.adapter.PadDishGoodsImageAdapter;
import com.ixdenex.dish.pad.listener.IPadDishGoodsClickListener;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.event.PushEvent;

import calsavel.bean.BusinessSetting;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.Item;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own view for the presenter, page listener for the pager grid, click listener for
 * goods cells, and click listener for header and sub-category rows of the category list.
 */
public class PadDishGoodsFragment extends MVPFragment<IDishGoodsView, DishGoodsPresenter> implements IDishGoodsView, PagerGridLayoutManager.PageListener, OnRecyclerItemClickListener, DishSecondSortAdapter.OnItemClickListener {

    public static PadDishGoodsFragment newInstance() {
        return new PadDishGoodsFragment();
    }

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.recyclerView)
    RecyclerView rvProperty;
    @BindView(R.id.layout_page)
    GridView layoutPage;
    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    CustomInputEditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearchBar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.line_select)
    View lineSelect;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.ll_menu_dish_property_root)
    LinearLayout llMenuDishPropertyRoot;
    /**
     * Currently selected top-level category; it is null until onLoadSortList runs.
     * refreshDishLockFood treats a negative id here as the all-goods category.
     */
    private Assortment selectSort;
    /**
     * Handed by reference to sortAdapter in initView, so it is always changed in place and
     * followed by a notify call, never reassigned.
     */
    private ArrayList<Assortment> sortList = new ArrayList<>();
    /**
     * Recomputed in changePropertyModel after the page constants are set, giving 3 rows × 6
     * columns = 18 cells per page.
     */
    private int onePageItemCount = Constants.PAGE_SIZE_COLUMN * Constants.PAGE_SIZE_ROW;
    private PagerGridLayoutManager mLayoutManager;
    @BindView(R.id.tv_table_no)
    TextView tvTableNo;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.iv_temporary)
    ImageButton ivTemporary;
    @BindView(R.id.iv_finance_adjustment)
    ImageButton ivFinanceAdjustment;
    @BindView(R.id.tv_property_clear)
    TextView tvPropertyClear;
    @BindView(R.id.tv_private_property)
    TextView tvPrivateProperty;
    @BindView(R.id.tv_public_property)
    TextView tvPublicProperty;

    private BaseRecyclerAdapter goodsAdapter;
    /**
     * Replaced as a whole by onLoadMap. Search, lock pushes, cart clearing and refreshGoodsAndSort
     * all read its -1 entry, so that entry must be present once data has loaded.
     */
    protected LongSparseArray<List<CurrentPromotion>> goodsMap = new LongSparseArray<>();
    /**
     * Backing list of goodsAdapter, which was built with this same instance, so it is cleared and
     * refilled rather than reassigned.
     */
    protected List<CurrentPromotion> goodsList = new ArrayList<>();
    /**
     * Goods keyed by id, filled from the -1 list each time onLoadMap runs.
     */
    protected LongSparseArray<CurrentPromotion> idGoodsMap = new LongSparseArray<>();
    private SpecPopup specPopup;//规格参数弹窗
    private PageNumAdapter pageNumAdapter;
    /**
     * One entry per page of the goods grid, feeding pageNumAdapter.
     */
    private List<String> pageList = new ArrayList<>();
    private Dialog loadDialog;
    private DishSecondSortAdapter sortAdapter;
    private IPadDishGoodsClickListener clickFoodListener;
    /**
     * Makes refreshByOrderFirstEntry forward to the listener only on its first call for this
     * fragment instance.
     */
    private boolean isFirstOpen = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_pad_dish_goods;
    }


    @Override
    protected void initView() {
        // Subscribes the mark_goods_refresh and push_goods_lock handlers below; onDestroy
        // unregisters, so the two calls pair across the fragment's life.
        EventBus.getDefault().register(this);
        rvSort.setLayoutManager(new LinearLayoutManager(mContext));
        sortAdapter = new DishSecondSortAdapter(mContext);
        sortAdapter.setData(sortList);
        sortAdapter.setDishModel(6);
        sortAdapter.setOnItemClick(this);
        rvSort.setAdapter(sortAdapter);

        etSearch.setFull(true);
        etSearch.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Only ACTION_DOWN is handled, so each press runs one search, and returning true consumes
        // the key. Enter also selects the whole text so the next scan replaces it, while the
        // custom code leaves the text unselected.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            //选择回车及打印机扫码枪选择全部
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchGoods(true);
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == -80000) {
                //自定义键码：搜索但不全选
                searchGoods(false);
                return true;
            }
            return false;
        });

        // Runs before the permission check and builds the grid, the layout manager and the
        // indicator, then asks the presenter for data.
        initMenuRecyclerView();
        //初始化功能权限
        JurisdictionService.getInstance().checkPermission(ivFinanceAdjustment, "账务调整");
    }

    /**
     * When the goods code rule setting is on, its JSON value is parsed as a list of rules, and the
     * first rule whose code length equals the text length gets the text as its code. Example: a
     * 13-character scan matches a rule of length 13; with no match the rule stays null and the
     * search is plain.
     */
    private void searchGoods(boolean isAll) {
        String trim = etSearch.getText().toString().trim();
        if (isAll) {
            // Selecting the whole text lets the next scan or keystroke overwrite it instead of
            // appending.
            etSearch.setSelection(0, trim.length());
        }
        GoodsCodeRuleBean goodsCodeRuleBean = null;
        BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue());
        if (businessSetting.getIsOpen() && !TextUtils.isEmpty(businessSetting.getSettingValue())) {
            // A malformed rule list is only printed; the search below still runs with no rule.
            try {
                List<GoodsCodeRuleBean> goodsCodeRuleBeans = JSON.parseArray(businessSetting.getSettingValue(), GoodsCodeRuleBean.class);
                for (GoodsCodeRuleBean codeRuleBean : goodsCodeRuleBeans) {
                    if (codeRuleBean.getCodeLenght() == trim.length()) {
                        goodsCodeRuleBean = codeRuleBean;
                        codeRuleBean.setCode(trim);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Searching the -1 list covers every category regardless of the selection; results come
        // back through onLoadSearchGoodsList.
        presenter.search(trim, goodsMap.get(-1L), goodsCodeRuleBean);
    }

    /**
     * 初始化菜品例表数据
     */
    private void initMenuRecyclerView() {
        // Must run first: it creates mLayoutManager, which rvGoods and the indicator click handler
        // below rely on.
        changePropertyModel();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Sixty pooled views of type 0 plus sixty cached ones exceed three full pages of 18 cells,
        // so swiping between pages can reuse views instead of inflating new ones.
        recycledViewPool.setMaxRecycledViews(0, 60);
        rvGoods.setItemViewCacheSize(60);
        rvGoods.setRecycledViewPool(recycledViewPool);
        rvGoods.setHasFixedSize(true);
        // With no item animator, notifyItemChanged calls from count updates redraw a cell at once
        // without a change animation.
        rvGoods.setItemAnimator(null);
        // The adapter shares goodsList and reports taps back through onRecyclerItemClick(position,
        // view).
        goodsAdapter = new PadDishGoodsImageAdapter(mContext, goodsList, this);
        rvGoods.setAdapter(goodsAdapter);

        //分页指示器
        pageNumAdapter = new PageNumAdapter(mContext, pageList);
        layoutPage.setAdapter(pageNumAdapter);
        // Each indicator cell's position is a page index, so tapping it scrolls the grid to that
        // page.
        layoutPage.setOnItemClickListener((parent, view, position, id) -> mLayoutManager.smoothScrollToPage(position));
        updateView();
    }

    private void changePropertyModel() {
        // These are shared static values, so code elsewhere that reads them sees 3 rows, 6 columns
        // and 2 drink rows after this point. They must be set before onePageItemCount is computed
        // below.
        Constants.PAGE_SIZE_ROW = 3;
        Constants.PAGE_SIZE_COLUMN = 6;
        Constants.PAGE_SIZE_ROW_DRINK = 2;
        int rowCount = Constants.PAGE_SIZE_ROW;

        llMenuDishPropertyRoot.setVisibility(View.GONE);

        //每页展示最大数量
        onePageItemCount = Constants.PAGE_SIZE_COLUMN * rowCount;
        mLayoutManager = new PagerGridLayoutManager(rowCount, Constants.PAGE_SIZE_COLUMN, 1);
        mLayoutManager.setPageListener(this);
        rvGoods.setLayoutManager(mLayoutManager);
        // 设置滚动辅助工具
        rvGoods.setOnFlingListener(null);
        pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rvGoods);
    }

    PagerGridSnapHelper pageSnapHelper;

    /**
     * 点击简单分类
     */
    private void onSortChanged(int i) {
        sortAdapter.isSectionHeaderPosition(i);
        sortAdapter.setSelectIndex(i);
        sortAdapter.notifyDataSetChanged();
        // Resetting to page 0 before swapping the list makes each category open on its first page.
        mLayoutManager.scrollToPage(0);
        selectSort = sortList.get(i);
        // A category id with no entry gives null, which onLoadGoodsList turns into an empty grid.
        List<CurrentPromotion> currentPromotions = goodsMap.get(selectSort.getId());
        onLoadGoodsList(currentPromotions, false);
    }

    /**
     * parnetPosition indexes sortList and position indexes that category's sub list. Unlike
     * onSortChanged, the adapter's selected index is left as it was.
     */
    private void onSecondSortChanged(int parnetPosition, int position) {
        sortAdapter.isSectionHeaderPosition(position);
        sortAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPage(0);
        selectSort = sortList.get(parnetPosition);
        Assortment.SubListBean subListBean = selectSort.getSubList().get(position);
        List<CurrentPromotion> currentPromotions = goodsMap.get(subListBean.getId());
        onLoadGoodsList(currentPromotions, false);
    }

    /**
     * Also subscribed to mark_goods_refresh, so a post with that tag reloads categories and goods
     * and hides the two header buttons again.
     */
    @Subscriber(tag = "mark_goods_refresh")
    private void updateView() {
        presenter.querySecondSortDishPage();

        ivTemporary.setVisibility(View.GONE);
        ivFinanceAdjustment.setVisibility(View.GONE);
    }

    @Override
    protected DishGoodsPresenter createPresenter() {
        return new DishGoodsPresenter();
    }


    /**
     * 单击事件
     *
     */
    @OnClick({R.id.iv_search, R.id.iv_clear, R.id.tv_cancel, R.id.cl_cart, R.id.tv_cart_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Entering search mode: categories go INVISIBLE, which keeps their space, and the grid
            // is emptied until a search returns results.
            case R.id.iv_search://搜索
                rlSearchBar.setVisibility(View.VISIBLE);
                rvSort.setVisibility(View.INVISIBLE);
                etSearch.setText("");
                onLoadGoodsList(new ArrayList<>(), false);
                llBottomBar.setVisibility(View.GONE);
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                etSearch.showInputWindow();
                break;
            case R.id.iv_clear://清空
                // Clears text and results but stays in search mode; the page indicator is not
                // recomputed here.
                etSearch.setText("");
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel://取消
                // Leaving search reloads the first category, which needs sortList to hold at least
                // one entry.
                onSortChanged(0);
                rlSearchBar.setVisibility(View.GONE);
                rvSort.setVisibility(View.VISIBLE);
                llBottomBar.setVisibility(View.VISIBLE);
                MyWindowManager.getInstanse().removeInputWindow();
                break;
            case R.id.cl_cart:
                clickFoodListener.setCartVisibility();
                break;
        }
    }

    @Override
    public void onLoadMap(final LongSparseArray<List<CurrentPromotion>> map) {
        // Pruning rules: the id -1 entry is always kept; level-1 categories go when they have no
        // goods of their own and no sub list; level-2 categories go when they have no goods;
        // sub-categories with no goods are stripped. Example: a level-1 category with no own goods
        // and sub list [B with 3 goods, C with 0] stays, and only C is removed.
        goodsMap = map;
        //删除没有数据的分类
        Iterator<Assortment> iterator = sortList.iterator();
        while (iterator.hasNext()) {
            Assortment next = iterator.next();
            if (next.getId() == -1) {
                continue;
            }
            if (next.getCategoryDeep() == 1 && (map.get(next.getId()) == null || map.get(next.getId()).size() == 0) && (next.getSubList() == null || next.getSubList().size() == 0)) {
                iterator.remove();
            }
            if (next.getCategoryDeep() == 2 && (map.get(next.getId()) == null || map.get(next.getId()).size() == 0)) {
                iterator.remove();
            }
            if (next.getCategoryDeep() == 1) {
                if (next.getSubList() != null) {
                    Iterator<Assortment.SubListBean> subListBeanIterator = next.getSubList().iterator();
                    while (subListBeanIterator.hasNext()) {
                        Assortment.SubListBean subListBean = subListBeanIterator.next();
                        if (map.get(subListBean.getId()) == null || map.get(subListBean.getId()).size() == 0) {
                            subListBeanIterator.remove();
                        }
                    }
                }
            }
        }

        sortAdapter.notifyDataSetChanged();
        // The -1 entry must be non-null here; every goods in it is indexed by id.
        for (CurrentPromotion promotion : map.get(-1L)) {
            idGoodsMap.put(promotion.getId(), promotion);
        }
    }

    @Override
    public void onLoadSortList(List<Assortment> list) {
        // The head of the unfiltered list becomes the selection even if the filter below drops it.
        // The list must not be empty.
        selectSort = list.get(0);
        sortList.clear();
        for (Assortment assortment : list) {
            // Filtering relies on goodsMap being loaded already; categories whose list is null or
            // empty are skipped.
            List<CurrentPromotion> currentPromotions = goodsMap.get(assortment.getId());
            if (currentPromotions != null && currentPromotions.size() > 0) {
                sortList.add(assortment);
            }
        }
        sortAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadGoodsList(List<CurrentPromotion> list, boolean isScrollToBegin) {
        // A null list is shown as an empty grid.
        List<CurrentPromotion> promotionList = list == null ? new ArrayList<>() : list;
        goodsList.clear();
        goodsList.addAll(promotionList);
        // The presenter's HAVE_GOODS flag, not the size of this list, decides whether the host
        // shows its empty view.
        if (!presenter.HAVE_GOODS) {
            clickFoodListener.showEmptyView();
        }
        // Dropping all laid-out views before notifying makes the pager lay out the new list from
        // scratch instead of reusing stale positions.
        mLayoutManager.removeAndRecycleAllViews();
        goodsAdapter.notifyDataSetChanged();
        setLayoutPageIndicator();
    }

    private void setLayoutPageIndicator() {
        //分页数量
        int size = goodsList.size() == onePageItemCount ? 1 : (goodsList.size() / onePageItemCount) + (goodsList.size() % onePageItemCount == 0 ? 0 : 1);
        //分页指示器宽度
        int width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x80) * size
                + getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y10) * size
                - getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y10);
        // Width is n cells of x80 plus n−1 gaps of y10; for 3 pages that is 3·x80 + 2·y10.
        layoutPage.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        //分页索引
        pageList.clear();
        for (int i = 1; i <= size; i++) {
            pageList.add(String.valueOf(1));
        }
        // One column per page keeps all indicator cells on a single row.
        layoutPage.setNumColumns(size);
        pageNumAdapter.notifyDataSetChanged();
    }

    /**
     * 分页指示器索引
     *
     * @param pageIndex
     */
    @Override
    public void onPageSelect(int pageIndex) {
        // Called by the pager grid whenever the visible page changes, so the indicator highlight
        // follows swipes as well as taps.
        pageNumAdapter.setSelectPageNum(pageIndex);
        pageNumAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索菜品列表刷新
     *
     * @param list
     */
    @Override
    public void onLoadSearchGoodsList(List<CurrentPromotion> list) {
        goodsList.clear();
        goodsList.addAll(list);
        mLayoutManager.removeAndRecycleAllViews();
        goodsAdapter.notifyDataSetChanged();
        List<Item> items = clickFoodListener != null ? clickFoodListener.getShoppingCartItem() : null;
        // A single result is added to the cart automatically, unless the cart is non-empty, that
        // result has no code rule, and its id equals the first cart item's goods id. Example: if
        // the first cart line is that dish, scanning its plain code again only shows it.
        if (DataUtil.isEmpty(items) || !(list.size() == 1 && list.get(0).getCodeRuleBean() == null && list.get(0).getId() == items.get(0).getGoodsId())) {
            if (list.size() == 1) {
                // The first on-screen child is passed as the popup anchor. The add is posted so
                // that it runs after the new list has been laid out.
                rvGoods.post(() -> addCart(0, rvGoods.getChildAt(0)));
            }
        }
    }

    /**
     * 商品加入购物车
     */
    @Override
    public void onLoadAddCart(Item item) {
        // Without a host listener the item is dropped. When onLoadItem returns false, counts are
        // refreshed with one chosen unit and position -1, so every matching cell is redrawn.
        if (clickFoodListener == null) return;
        if (!clickFoodListener.onLoadItem(item)) {
            refreshGoodsAndSort(item, 0, 0.0, 1.0, -1);
        }
    }

    @Override
    public void onLoadLockResult(CurrentPromotion goods, int position) {
        // Sends the lock change to the presenter's remote call and redraws only the affected cell.
        presenter.sendLockDataToRemote(goods);
        goodsAdapter.notifyItemChanged(position);
    }

    @Override
    public void showLoadDialog(String showMessage) {
        // Each call replaces the stored dialog, so hideLoadDialog closes the most recently shown
        // one.
        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, showMessage);
    }

    @Override
    public void hideLoadDialog() {
        LoadingDialogUtil.closeDialog(loadDialog);
    }

    @Override
    public void refreshByOrderFirstEntry() {
        if (isFirstOpen) {
            isFirstOpen = false;
            clickFoodListener.refreshByOrderFirstEntry();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    /**
     * Checks run in order: position in range, order not locked (lock status 1 or 3 stops with a
     * toast), goods present, stock left, spec list present. Then set meals go to the host, and
     * other goods are added directly or via the spec popup. Any exception is printed and the tap
     * is ignored.
     */
    private void addCart(int position, View view) {
        if (goodsList == null || goodsList.size() <= position) {
            return;
        }
        try {
            if (clickFoodListener != null && clickFoodListener.getCurrentOrder() != null) {
                if (clickFoodListener.getCurrentOrder().getIsLock() == 1) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_update_lock_status_tips));
                    return;
                } else if (clickFoodListener.getCurrentOrder().getIsLock() == 3) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_update_lock_status_tips));
                    return;
                }
            }
            CurrentPromotion goods = goodsList.get(position);
            if (goods == null) {
                return;
            }
            boolean isWant = false;

            // With per-spec estimates on and one estimate per spec, the remaining stock of all
            // specs is summed. Example: surplus 2 and 1 give 3; with chooseCount 2.5, ceil gives
            // 3, and 3 + 1 = 4 > 3, so the add is refused.
            if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
                if (goods.getSpecList() != null && goods.getEstimateEtyList() != null
                        && goods.getSpecList().size() == goods.getEstimateEtyList().size()) {
                    List<GoodsEstimateEty> allGoodsEstimateEtyList = goods.getEstimateEtyList();
                    double surplusNum = 0;
                    for (GoodsEstimateEty estimateEty : allGoodsEstimateEtyList) {
                        surplusNum += estimateEty.getSurplusNum();
                    }
                    if (DoubleUtil.ceilInt(goods.getChooseCount()) + 1 > surplusNum) {
                        isWant = true;
                    }
                }
            } else {
                // Otherwise only the first estimate entry counts. Example: surplus 1 with
                // chooseCount 0 gives 1 < 1, which is false, so the add is allowed; with
                // chooseCount 1 it gives 1 < 2, so the add is refused.
                if (goods.getEstimateEtyList() != null && goods.getEstimateEtyList().size() > 0 && goods.getEstimateEtyList().get(0).getSurplusNum() < DoubleUtil.ceilInt(goods.getChooseCount()) + 1)
                    isWant = true;
            }
            if (isWant) {
                ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
                return;
            }
            List<SizePromotion> specList = goods.getSpecList();
            if (DataUtil.isEmpty(specList)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_price));
            } else if (goods.getIs_package() == 2) {
                if (clickFoodListener != null) {
                    goods.setMemberPrice(specList.get(0).getMemberPrice());
                    Item item = ObjConvertHelper.goodsToItem(goods, specList.get(0), null);
                    clickFoodListener.onLoadCombineSetMeal(false, item, position);
                }
            } else if (goods.getIs_package() == 1) {
                if (clickFoodListener != null) {
                    goods.setMemberPrice(specList.get(0).getMemberPrice());
                    Item item = ObjConvertHelper.goodsToItem(goods, specList.get(0), null);
                    clickFoodListener.onLoadOrdinarySetMeal(false, item, position);
                }
            } else {
                //单规格单做法直接添加
                List<GoodsCookingEty> cookList = goods.getCookList();
                // The popup receives at most 10 cooking methods and 10 specs; subList returns
                // views of the first ten.
                if (cookList.size() > 10) {
                    cookList = cookList.subList(0, 10);
                }
                if (specList.size() > 10) {
                    specList = specList.subList(0, 10);
                }

                // With at most one spec and one cooking method, the goods is added at once using
                // the first spec and the first cooking method, or null when there is none.
                if (specList.size() <= 1 && cookList.size() <= 1) {
                    GoodsCookingEty goodsCooking = DataUtil.isEmpty(cookList) ? null : cookList.get(0);
                    updateMenuAndSort(goods, specList.get(0), goodsCooking, position);
                } else {
                    //多规格多做法就弹窗选择
                    setSpecPopup();
                    if (specPopup == null) {
                        specPopup = new SpecPopup(mContext);
                    }
                    specPopup.setISaveSpec((sizePromotion, goodsCookingEty) ->
                            updateMenuAndSort(goods, sizePromotion, goodsCookingEty, position));
                    specPopup.setSpecAndCookList(specList, cookList);
                    specPopup.showAtBottom(view, position);
                }
            }
            // After an add while searching, the text and results are cleared so the next scan
            // starts from an empty field.
            if (rlSearchBar != null && rlSearchBar.getVisibility() == View.VISIBLE) {
                onViewClicked(ivClear);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param currentPromotion 点量的数据对象
     * @param spec             规格
     * @param cook             做法
     * @param index            菜品在对应分类中的索引，此角标从0开始
     */
    public void updateMenuAndSort(CurrentPromotion currentPromotion, SizePromotion spec, GoodsCookingEty cook, int index) {
        // When presenter.addCart returns true, the counters and the cell are left unchanged.
        if (presenter.addCart(currentPromotion, spec, cook)) {
            return;
        }

        try {
            Assortment assortment = null;
            Iterator<Assortment> iterator = sortList.iterator();
            while (iterator.hasNext()) {
                Assortment next = iterator.next();
                // The loop does not break, so if several categories share the goods' sortIndex,
                // the last one in sortList is the one counted.
                if (next.getPosition() == currentPromotion.getSortIndex()) {
                    assortment = next;
                }
            }
            if (assortment != null) {
                // In refreshSortNum's argument order this is status 1, buy count 0 and chosen
                // count 1.
                presenter.refreshSortNum(sortAdapter, assortment, 1, 0, 1);
            }
            presenter.refreshGoodsNum(currentPromotion, 1, 1.0, sortList, sortAdapter);
            updateMenuGoodsView(currentPromotion, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateMenuGoodsView(CurrentPromotion currentPromotion, int index) {
        // An index of -1 means the cell's position is unknown, so every cell whose goods id equals
        // this one is redrawn, compared with equals.
        if (index == -1) {
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getId().equals(currentPromotion.getId())) {
                    goodsAdapter.notifyItemChanged(i);
                }
            }
        } else {
            goodsAdapter.notifyItemChanged(index);
        }
    }

    public void setIClickGoodsListener(IPadDishGoodsClickListener clickFoodListener) {
        this.clickFoodListener = clickFoodListener;
    }

    /**
     * 刷新菜品和菜品简单分类的数量显示
     *
     * @param item
     * @param status
     * @param menuPosition
     */
    public void refreshGoodsAndSort(Item item, int status, double buyNum, double chooseNum, int menuPosition) {
        // item.getGoodsIndex() is used as a position in the full -1 list, not as an id; an
        // out-of-range index is caught and printed.
        try {
            CurrentPromotion currentPromotion = goodsMap.get(-1L).get(item.getGoodsIndex());
            if (currentPromotion == null) {
                return;
            }
            int index = currentPromotion.getSortIndex();
            Iterator<Assortment> iterator = sortList.iterator();
            Assortment assortment = null;
            while (iterator.hasNext()) {
                Assortment next = iterator.next();
                if (next.getPosition() == index) {
                    assortment = next;
                }
            }
            if (assortment != null) {
                // The counts are truncated to int for the category badge, for example 1.5 becomes
                // 1, while refreshGoodsNum below receives the full chosen count.
                presenter.refreshSortNum(sortAdapter, assortment, status, (int) buyNum, (int) chooseNum);
            }
            presenter.refreshGoodsNum(currentPromotion, status, chooseNum, sortList, sortAdapter);
            updateMenuGoodsView(currentPromotion, menuPosition);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * 清空所有选择数量
     * 重置所有数据显示
     */
    public void refreshCartClear() {
        // Zeroes the counters on every category and sub-category, every goods in the -1 list, and
        // every goods in goodsList, which may hold search results rather than entries of the -1
        // list.
        for (Assortment assortment : sortList) {
            assortment.setSelectNum(0);
            if (assortment.getSubList() != null) {
                for (Assortment.SubListBean subListBean : assortment.getSubList()) {
                    subListBean.setSelectNum(0);
                }
            }
        }
        sortAdapter.notifyDataSetChanged();
        List<CurrentPromotion> data = goodsMap.get(-1L);
        if (!DataUtil.isEmpty(data)) {
            for (CurrentPromotion datum : data) {
                datum.setChooseCount(0.0);
            }
        }
        for (CurrentPromotion currentPromotion : goodsList) {
            currentPromotion.setChooseCount(0.0);
        }
        goodsAdapter.notifyDataSetChanged();
        // Second-screen settings are reread from preferences, defaulting to off and 3.
        // OrderPayFinished is posted when display is on with setting 1, or with setting 2 whatever
        // the on flag. With the defaults nothing is posted.
        AppConfig.isViceScreenShow = SpUtil.getBoolean("VICE_SCREEN_SHOW", false);
        AppConfig.viceScreenSetting = SpUtil.getInt("VICE_SCREEN_SHOW_CONTENT", 3);
        if ((AppConfig.isViceScreenShow && (AppConfig.viceScreenSetting == 1)) || (AppConfig.viceScreenSetting == 2)) {
            EventBus.getDefault().post("OrderPayFinished", "OrderPayFinished");
        }
    }


    /**
     * 选择餐位
     */
    public void setDiningAreaOrderInfo(List<Item> shoppingCartItem) {
        // Rebuilds all counters from a table's cart after clearing them. Returned items (isBack 1)
        // and goods ids missing from the -1 list are skipped.
        refreshCartClear();

        LongSparseArray<CurrentPromotion> goodsSparseArray = new LongSparseArray<>();
        for (CurrentPromotion promotion : goodsMap.get(-1L)) {
            goodsSparseArray.put(promotion.getId(), promotion);
        }
        if (shoppingCartItem != null) {
            for (Item item : shoppingCartItem) {
                if (item.getIsBack() == 1) {
                    continue;
                }
                CurrentPromotion currentPromotion;
                currentPromotion = goodsSparseArray.get(item.getGoodsId());
                if (currentPromotion == null) {
                    continue;
                }
                int index = currentPromotion.getSortIndex();
                Iterator<Assortment> iterator = sortList.iterator();
                Assortment assortment = null;
                while (iterator.hasNext()) {
                    Assortment next = iterator.next();
                    if (next.getPosition() == index) {
                        assortment = next;
                    }
                }
                if (assortment != null) {
                    // A weighed item counts as one unit whatever its weight, so 0.8 kg adds 1.
                    // Other items add their buy count, truncated to int for the category, so 2.0
                    // adds 2.
                    if (item.getIsWeight() == 1) {
                        assortment.setSelectNum(assortment.getSelectNum() + 1);
                    } else {
                        assortment.setSelectNum(assortment.getSelectNum() + (int) item.getBuyConut());
                    }

                }
                if (item.getIsWeight() == 1) {
                    currentPromotion.setChooseCount(currentPromotion.getChooseCount() + 1.0);
                } else {
                    currentPromotion.setChooseCount(currentPromotion.getChooseCount() + item.getBuyConut());
                }
            }
            // These notifications run only for a non-null cart; with a null cart, refreshCartClear
            // has already refreshed both adapters.
            goodsAdapter.notifyDataSetChanged();
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 实时锁菜
     */
    public void refreshDishLockFood(long sortId) {
        if (goodsMap == null) {
            return;
        }
        // A negative selected id means the all-goods view, so the whole -1 list is checked.
        // Otherwise only a push for the selected category, compared by the decimal text of both
        // ids, is applied; with no selection, the given category is used.
        if (selectSort != null && selectSort.getId() < 0) {
            presenter.eventGoodsLockFood(goodsMap.get(-1L));
        } else {
            if (selectSort != null && !String.valueOf(sortId).equals(String.valueOf(selectSort.getId()))) {
                return;
            }
            presenter.eventGoodsLockFood(goodsMap.get(sortId));
        }
    }

    /**
     * 菜品估清
     *
     * @param goodsEstimateMap
     */
    public void refreshDishEstimate(Map<Long, List<GoodsEstimateEty>> goodsEstimateMap) {
        // With no selection yet, -1 is passed so the presenter treats the estimate update against
        // the all-goods list.
        long sortId = selectSort == null ? -1L : selectSort.getId();
        presenter.eventGoodsEstimate(sortId, goodsEstimateMap, goodsMap);
    }

    public void setSpecPopup() {
        if (specPopup != null && specPopup.isShowing()) {
            specPopup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    public void resetPageState() {
        // Runs the cancel path only when tvCancel's own visibility flag is VISIBLE, restoring the
        // category list and the first category.
        if (tvCancel != null && tvCancel.getVisibility() == View.VISIBLE) {
            onViewClicked(tvCancel);
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {

    }

    @Override
    public void onRecyclerItemClick(int position, View view) {
        // ButtonUtils.isDoubleClick(-1) returns true for a tap that it counts as a repeat of the
        // last one; such taps are dropped so one press cannot add a dish twice.
        if (ButtonUtils.isDoubleClick(-1)) {
            return;
        }
       addCart(position, view);
    }

    @Override
    public void onRecyclerLongItemClick(int position) {

    }

    @Override
    public void onPageSizeChanged(int pageSize) {
    }

    @Override
    public void onHeaderItemClick(int position) {
        onSortChanged(position);
    }

    @Override
    public void onItemClick(int parnetPosition, int position) {
        onSecondSortChanged(parnetPosition, position);
    }

    /**
     * 推送锁菜
     */
    @Subscriber(tag = "push_goods_lock")
    private void pushGoodsLock(PushEvent event) {
        // Each message with operate type "1" stores a lock and any other type deletes one. Type
        // "1" is a spec-level lock, with goodsId taken from getGoodId and sizeId from getGoodsId;
        // any other type is a goods-level lock keyed by getGoodsId.
        if (event == null) {
            return;
        }

        try {
            ReceiverBean receiverBean = event.getBean();
            if (receiverBean == null) {
                return;
            }
            String message = receiverBean.getMessage();
            if (message == null) {
                return;
            }
            List<MessageBean> beans = JSONArray.parseArray(message, MessageBean.class);
            if (!DataUtil.isEmpty(beans)) {
                for (MessageBean bean : beans) {
                    if (TextUtils.equals(bean.getOperateType(), "1")) {
                        GoodsLockEty goodsLockEty = new GoodsLockEty();
                        if (TextUtils.equals(bean.getType(), "1")) {
                            goodsLockEty.setGoodsId(bean.getGoodId());
                            goodsLockEty.setSizeId(bean.getGoodsId());
                            goodsLockEty.setType(1);
                        } else {
                            goodsLockEty.setGoodsId(bean.getGoodsId());
                            goodsLockEty.setType(0);
                        }

                        IManager.ManagerFactory.getService(GoodsLockBiz.class).saveGoodsLock(goodsLockEty);
                    } else {
                        if (TextUtils.equals(bean.getType(), "1")) {
                            IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteBySizeId(bean.getGoodsId());
                        } else {
                            IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteByGoodsIs(bean.getGoodsId());
                        }
                    }
                }

                if (selectSort != null) {
                    // All stored locks are read back and split by type: type 0 keyed by goods id,
                    // others by size id. A later lock with the same id overwrites an earlier one.
                    List<GoodsLockEty> goodsLockEtyList = IManager.ManagerFactory.getService(GoodsLockBiz.class).queryAllGoodsLock();
                    HashMap<Long, GoodsLockEty> goodLocks = new HashMap<>();
                    HashMap<Long, GoodsLockEty> sizeLocks = new HashMap<>();
                    if (goodsLockEtyList != null) {
                        for (GoodsLockEty goodsLockEty : goodsLockEtyList) {
                            if (goodsLockEty.getType() == 0) {
                                goodLocks.put(goodsLockEty.getGoodsId(), goodsLockEty);
                            } else {
                                sizeLocks.put(goodsLockEty.getSizeId(), goodsLockEty);
                            }
                        }
                    }

                    // Every goods in the -1 list gets its lock set or cleared, so the displayed
                    // state matches storage rather than only the pushed messages.
                    for (CurrentPromotion currentPromotion : goodsMap.get(-1L)) {
                        GoodsLockEty lockEty = goodLocks.get(currentPromotion.getId());
                        if (lockEty != null) {
                            currentPromotion.setGoodsLock(lockEty);
                        } else {
                            currentPromotion.setGoodsLock(null);
                        }

                        // Spec-level locks are applied only to non-package goods that have specs;
                        // other goods keep their spec lock values unchanged.
                        if (DataUtil.isEmpty(currentPromotion.getSpecList()) || currentPromotion.getIs_package() != PackageEnum.NOT.getValue()) {
                            continue;
                        }
                        for (SizePromotion sizePromotion : currentPromotion.getSpecList()) {
                            GoodsLockEty sizeLockEty = sizeLocks.get(sizePromotion.getId());
                            if (sizeLockEty != null) {
                                sizePromotion.setGoodsLock(sizeLockEty);
                            } else {
                                sizePromotion.setGoodsLock(null);
                            }
                        }
                    }
                }

                // Runs whenever the message held at least one entry, even when no category is
                // selected and the locks above were not reapplied.
                goodsAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void refreshCartNum(int hasBuyNum) {
        // The badge is hidden at zero, but its text is updated either way.
        tvCartNum.setVisibility(hasBuyNum > 0 ? View.VISIBLE : View.GONE);
        tvCartNum.setText(hasBuyNum + "");
    }

    public void setTableInfo(String table, int people) {
        tvTableNo.setVisibility(View.VISIBLE);
        tvPeopleNum.setVisibility(View.VISIBLE);
        tvTableNo.setText(table);
        tvPeopleNum.setText(people + "人");
    }

    @Override
    public void initSearchData(List<CurrentPromotion> list) {

    }
}
