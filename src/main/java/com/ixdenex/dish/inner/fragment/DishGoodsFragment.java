/*
 * Runs the goods panel of the ordering screen. It has a sort list, a paged grid of goods, a page
 * indicator, a search mode and, in drink mode only, a panel for editing the properties of the
 * current cart item. The presenter sends a map of goods lists keyed by sort id, and the list under
 * key -1 is used as the full catalogue. Choosing a sort or running a search copies one list into
 * goodsList, which backs the grid. A tap checks lock and estimate limits before adding the goods,
 * and the host listener is called to keep sort and goods counts in step with the cart. EventBus
 * tags drive refreshes, layout-mode changes, lock pushes and the first-use guide.
 */
package com.ixdenex.dish.inner.fragment;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.bean.MessageBean;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.constant.Constants;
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
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;
import com.ixdenex.dish.inner.adapter.DishGoodsAdapter;
import com.ixdenex.dish.inner.adapter.DishPropertyAdapter;
import com.ixdenex.dish.inner.adapter.DishSecondSortAdapter;
import com.ixdenex.dish.inner.adapter.PageNumAdapter;
import com.ixdenex.dish.inner.adapter.holder.DishGoodsHolder;
import com.ixdenex.dish.inner.adapter.holder.DishGoodsImageHolder;
import com.ixdenex.dish.inner.listener.IClickGoodsListener;
import com.ixdenex.dish.inner.listener.ITemporaryDishListener;
import com.ixdenex.dish.inner.presenter.DishGoodsPresenter;
import com.ixdenex.dish.inner.presenter.DishPropertyPresenter;
import com.ixdenex.dish.inner.view.IDishGoodsView;
import com.ixdenex.dish.inner.view.IDishPropertyView;
import com.ixdenex.dish.inner.widget.FinanceAdjustmentDialog;
import com.ixdenex.dish.inner.widget.LockFoodConfirmDialog;
import com.ixdenex.dish.inner.widget.SpecPopup;
import com.ixdenex.dish.inner.widget.TemporaryDishDialog;
import com.ixdenex.dish.inner.widget.page.PagerGridLayoutManager;
import com.ixdenex.dish.inner.widget.page.PagerGridSnapHelper;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.event.PushEvent;
import com.ixdenex.tablet.view.hightlight.HighLight;
import com.ixdenex.tablet.view.hightlight.HighLightInterface;
import com.ixdenex.tablet.view.hightlight.HightLightView;
import com.ixdenex.tablet.view.hightlight.OnLeftPosCallback;
import com.ixdenex.tablet.view.hightlight.OnRightPosCallback;
import com.ixdenex.tablet.view.hightlight.RectLightShape;

import calsavel.bean.BusinessSetting;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.GoodsPropEty;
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
 * 点餐 -- 菜品
 */

public class DishGoodsFragment extends MVPFragment<IDishGoodsView, DishGoodsPresenter>
        implements View.OnClickListener, IDishGoodsView,
        IDishPropertyView, PagerGridLayoutManager.PageListener,
        OnRecyclerItemClickListener, DishSecondSortAdapter.OnItemClickListener {

    /**
     * EventBus tag that reruns updateView, so any poster can reload the sorts and refresh the two
     * feature switches.
     */
    private static final String MARK_REFRESH = "mark_goods_refresh";
    private boolean isDisplayView;
    /**
     * 0 means the public property tab is shown and 1 means the private one. changeTab compares
     * against this value so it does not restart the underline animation for a tab that is already
     * selected.
     */
    private int selectPropTab = 0;//默认展示公共属性
    /**
     * Number of goods cells on one grid page. changePropertyModel recomputes it whenever the row
     * count changes, and setLayoutPageIndicator divides by it.
     */
    private int onePageItemCount = Constants.PAGE_SIZE_COLUMN * Constants.PAGE_SIZE_ROW;
    private List<GoodsPropEty> privatePromotionList = new ArrayList<>();
    private List<GoodsPropEty> publicPromotionList = new ArrayList<>();
    /**
     * Goods lists keyed by sort or sub-sort id. The entry under -1 is read as the full catalogue
     * by the search, lookup, cart-sync and lock code below, so most of those paths expect that
     * entry to be present.
     */
    protected LongSparseArray<List<CurrentPromotion>> goodsMap = new LongSparseArray<>();

    private IClickGoodsListener clickFoodListener;
    /**
     * Sorts shown in the side list. The same list object is handed to the adapter, so it is pruned
     * and refilled in place, never reassigned.
     */
    private ArrayList<Assortment> sortList = new ArrayList<>();
    private DishSecondSortAdapter sortAdapter;
    /**
     * Goods on the grid. It is cleared and refilled in place because the adapter was built with
     * this same list object.
     */
    protected List<CurrentPromotion> goodsList = new ArrayList<>();
    private DishGoodsAdapter goodsAdapter;
    /**
     * Goods id to goods, filled from the -1 list in onLoadMap. selfCheckoutAddCart uses it to look
     * up goods without going through the grid.
     */
    protected LongSparseArray<CurrentPromotion> idGoodsMap = new LongSparseArray<>();
    private PageNumAdapter pageNumAdapter;
    /**
     * One entry per grid page. Only the size matters: it sets how many indicator cells the
     * GridView draws.
     */
    private List<String> pageList = new ArrayList<>();
    private PagerGridLayoutManager mLayoutManager;
    private TemporaryDishDialog temporaryDialog;
    /**
     * Sort whose goods are shown. The lock and estimate refresh methods read it to decide which
     * goods list to refresh.
     */
    private Assortment selectSort;
    private SpecPopup specPopup;

    @BindView(R.id.layout_page)
    GridView layoutPage;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearchBar;
    @BindView(R.id.ll_menu_dish_property_root)
    LinearLayout llMenuDishPropertyRoot;
    @BindView(R.id.iv_temporary)
    ImageButton ivTemporary;
    @BindView(R.id.iv_finance_adjustment)
    ImageButton ivFinanceAdjustment;
    @BindView(R.id.recyclerView)
    RecyclerView rvProperty;
    @BindView(R.id.tv_public_property)
    TextView tvPublicProperty;
    @BindView(R.id.tv_private_property)
    TextView tvPrivateProperty;
    @BindView(R.id.tv_property_clear)
    TextView tvPropertyClear;
    @BindView(R.id.line_select)
    View lineSelect;
    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    CustomInputEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private DishPropertyPresenter propertyPresenter;
    private DishPropertyAdapter mPropertyAdapter;
    /**
     * Cart item that property edits apply to. It is set when the host accepts an added item, and
     * cleared when the cart is cleared.
     */
    private Item mItem;
    /**
     * Last loading dialog shown. hideLoadDialog closes whichever dialog this field holds at that
     * moment.
     */
    private Dialog loadDialog;
    PagerGridSnapHelper pageSnapHelper;

    public static DishGoodsFragment newInstance() {
        return new DishGoodsFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dish_goods;
    }

    @Override
    protected DishGoodsPresenter createPresenter() {
        return new DishGoodsPresenter();
    }

    @Override
    protected void initView() {
        // Registers the EventBus subscribers in this class. onDestroy unregisters them, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
        ivFinanceAdjustment.setOnClickListener(this);
        ivTemporary.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        rvSort.setLayoutManager(new LinearLayoutManager(mContext));
        sortAdapter = new DishSecondSortAdapter(mContext);
        sortAdapter.setData(sortList);
        sortAdapter.setOnItemClick(this);
        rvSort.setAdapter(sortAdapter);

        etSearch.setFull(true);

        //去除输入法回车换行功能
        etSearch.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Handles hardware and scanner keys while the search box has focus. Returning true
        // consumes the key, which keeps Enter from reaching the text field.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on either key code searches and also selects the whole query. A scanner
                // can then overwrite the old text with the next code.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                    searchGoods(true);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == -80000)) {
                    // This key code runs the same search but leaves the text unselected.
                    searchGoods(false);
                    return true;
                }
                return false;
            }
        });

        initMenuRecyclerView();
        JurisdictionService.getInstance().checkPermission(ivFinanceAdjustment, "账务调整");
    }

    /**
     * Reads the query into keywords and runs a search through the presenter over the full goods
     * list. If the goods-code-rule setting is on, it also attaches the first rule whose code
     * length equals the query length. The addCart flag only controls the select-all step. Whether
     * a single hit is added to the cart is decided later, in onLoadSearchGoodsList.
     */
    private void searchGoods(boolean addCart) {
        keywords = etSearch.getText().toString().trim();
        if (addCart) {
            //全选
            etSearch.setSelection(0, keywords.length());
        }

        GoodsCodeRuleBean codeRuleBean = null;
        BusinessSetting bs = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue());
        // The rule list is JSON in the setting value. A parse failure is only printed, and the
        // search then runs with a null rule.
        if (bs.getIsOpen() && !TextUtils.isEmpty(bs.getSettingValue())) {
            try {
                List<GoodsCodeRuleBean> codeRuleList = JSON.parseArray(bs.getSettingValue(), GoodsCodeRuleBean.class);
                for (GoodsCodeRuleBean bean : codeRuleList) {
                    // Only the length is compared. With rules of lengths 13 and 18, a 13-character
                    // query takes the first rule and gets the query stored as its code.
                    if (bean.getCodeLenght() == keywords.length()) {
                        bean.setCode(keywords);
                        codeRuleBean = bean;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The presenter receives the -1 list, so a search always covers every goods item, not just
        // the selected sort.
        presenter.search(keywords, goodsMap.get(-1), codeRuleBean);
    }

    /**
     * Builds or rebuilds the goods grid and the page indicator, then reloads the data.
     * changePropertyModel runs first so that mLayoutManager exists before the adapter is attached
     * and before updateView triggers a load. The same method runs again when the image-model
     * setting changes.
     */
    private void initMenuRecyclerView() {
        changePropertyModel();
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 60 recycled views of type 0 and caches 60 offscreen views. A full text-mode
        // page has 30 cells, so the pool holds about two pages.
        pool.setMaxRecycledViews(0, 60);
        rvGoods.setItemViewCacheSize(60);
        rvGoods.setRecycledViewPool(pool);
        rvGoods.setHasFixedSize(true);
        // Item animations are turned off, so count changes redraw cells at once rather than
        // fading.
        rvGoods.setItemAnimator(null);

        // The adapter reads the image-model setting once, here. Changing the setting needs the
        // rebuild triggered by MARK_GOODS_IMAGE_MODEL.
        boolean isImageModel = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_GOODS_IMAGE_MODEL.getValue());
        goodsAdapter = new DishGoodsAdapter(mContext, goodsList, this);
        goodsAdapter.setIsImageModel(isImageModel);
        rvGoods.setAdapter(goodsAdapter);

        goodsAdapter.setBigTextSize(SpUtil.getBoolean(DishModelSettingActivity.KEY_DISH_IS_BIG_TEXT_SIZE));

        pageNumAdapter = new PageNumAdapter(mContext, pageList);
        layoutPage.setAdapter(pageNumAdapter);
        // Tapping an indicator cell scrolls the grid to the page at that cell's position.
        layoutPage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLayoutManager.smoothScrollToPage(position);
            }
        });
        updateView();
    }

    /**
     * Runs when the image-model setting changes. It recreates the layout manager, the adapter and
     * the page sizes, then reloads the data.
     */
    @Subscriber(tag = "MARK_GOODS_IMAGE_MODEL")
    public void GoodsImageModelSettingInit(Boolean isImageModel) {
        initMenuRecyclerView();
    }

    /**
     * Sets the static page sizes in Constants, then installs a new paged layout manager and snap
     * helper on the grid. Image mode uses 4 rows or 2 in drink mode, and text mode uses 6 or 3,
     * always with 5 columns. For example, text mode in drink mode gives 5 × 3 = 15 cells per page
     * and shows the property panel. Any other mode gives 5 × 6 = 30 and hides it.
     */
    private void changePropertyModel() {
        int tabmode = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
        int pageItemRow;

        boolean isGoodsImage = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_GOODS_IMAGE_MODEL.getValue());
        // These are shared static fields, so other code that reads Constants page sizes sees the
        // values for the current image mode.
        if(isGoodsImage){
            Constants.PAGE_SIZE_ROW = 4;
            Constants.PAGE_SIZE_COLUMN = 5;
            Constants.PAGE_SIZE_ROW_DRINK = 2;
        } else {
            Constants.PAGE_SIZE_ROW = 6;
            Constants.PAGE_SIZE_COLUMN = 5;
            Constants.PAGE_SIZE_ROW_DRINK = 3;
        }

        // Mode 2 is the only mode that shows the property panel and gives up grid rows for it.
        if (tabmode == 2) {
            pageItemRow = Constants.PAGE_SIZE_ROW_DRINK;
            llMenuDishPropertyRoot.setVisibility(View.VISIBLE);
            initPropertyView();
        } else {
            pageItemRow = Constants.PAGE_SIZE_ROW;
            llMenuDishPropertyRoot.setVisibility(View.GONE);
        }
        onePageItemCount = Constants.PAGE_SIZE_COLUMN * pageItemRow;
        mLayoutManager = new PagerGridLayoutManager(pageItemRow, Constants.PAGE_SIZE_COLUMN, 1);
        mLayoutManager.setPageListener(this);
        rvGoods.setLayoutManager(mLayoutManager);
        // Clears any existing fling listener before attaching a new snap helper. A RecyclerView
        // rejects a second snap helper while one is still set, and this method can run more than
        // once.
        rvGoods.setOnFlingListener(null);
        pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rvGoods);
    }

    /**
     * Long-press handler. It opens the lock dialog for the goods at that grid position. The
     * presenter does the locking and reports back through onLoadLockResult with the same position.
     */
    private void showLockGoodsDialog(int position) {
        CurrentPromotion bean = goodsList.get(position);
        if (bean == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_error));
            return;
        }
        LockFoodConfirmDialog dialog = LockFoodConfirmDialog.getInstance(bean, position);
        dialog.setCallback(new LockFoodConfirmDialog.LockFoodConfirmCallback() {
            @Override
            public void lockFoodClick(CurrentPromotion currentPromotion, int position, List<SizePromotion> specList) {
                presenter.batchLockFood(currentPromotion, position, specList);
            }
        });
        // The dialog is shown with this fragment's fragment manager. Calling this while the
        // fragment is detached from its host would fail.
        dialog.show(getFragmentManager(), "LockFoodConfirm");
    }

    /**
     * Selects a top-level sort. It highlights the row, jumps the grid to page 0 and shows that
     * sort's goods. If there is no list for the id, the grid becomes empty, because
     * onLoadGoodsList treats null as an empty list.
     */
    private void onSortChanged(int position) {
        sortAdapter.isSectionHeaderPosition(position);
        sortAdapter.setSelectIndex(position);
        sortAdapter.notifyDataSetChanged();
        // Resets to page 0 before loading, so a shorter list never opens on a page past its end.
        mLayoutManager.scrollToPage(0);
        selectSort = sortList.get(position);
        onLoadGoodsList(goodsMap.get(selectSort.getId()), false);
    }

    /**
     * Selects a sub-sort inside the top-level sort at sortposition. It loads the goods list keyed
     * by the sub-sort's id. Unlike onSortChanged, it does not change the adapter's selected index.
     */
    private void onSecondSortChanged(int sortposition, int position) {
        sortAdapter.isSectionHeaderPosition(position);
        sortAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPage(0);
        selectSort = sortList.get(sortposition);
        Assortment.SubListBean sub = selectSort.getSubList().get(position);
        onLoadGoodsList(goodsMap.get(sub.getId()), false);
    }

    @Subscriber(tag = MARK_REFRESH)
    private void updateView() {
        presenter.querySecondSortDishPage();
        setTemporarySwitch();
        setFinanceAdjustmentSwitch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finance adjustment is only allowed on an empty cart. A non-empty cart gets one of
            // two toasts, depending on whether its first item is already an adjustment, and no
            // dialog opens.
            case R.id.iv_finance_adjustment:
                List<Item> items = clickFoodListener.getShoppingCartItem();
                if (items != null && items.size() > 0) {
                    if (ItemHelper.isFinanceAdjustmentItem(items.get(0))) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment_only));
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment_not_support_others));
                    }
                    return;
                }
                showFinanceAdjustmentDialog();
                break;
            case R.id.iv_temporary:
                showTemporaryDish();
                break;
            // Enters search mode. The search bar replaces the sort list, the bottom bar is hidden,
            // the grid is emptied and focus plus the input window go to the search box.
            case R.id.iv_search:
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
            // Clears the query and the grid but stays in search mode. addCart also calls this
            // after a purchase made from search.
            case R.id.iv_clear:
                etSearch.setText("");
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                break;
            // Leaves search mode. It reselects the first sort, restores the sort list and bottom
            // bar, and removes the input window.
            case R.id.tv_cancel:
                onSortChanged(0);
                rlSearchBar.setVisibility(View.GONE);
                rvSort.setVisibility(View.VISIBLE);
                llBottomBar.setVisibility(View.VISIBLE);
                MyWindowManager.getInstanse().removeInputWindow();
                break;
        }
    }

    @Override
    public void onLoadMap(LongSparseArray<List<CurrentPromotion>> map) {
        this.goodsMap = map;

        //清理没有商品的分类及二级分类
        Iterator<Assortment> sortIterator = sortList.iterator();
        while (sortIterator.hasNext()) {
            Assortment sort = sortIterator.next();

            if (sort.getId() != -1) {
                // A top-level sort is removed only if it has no goods of its own and no sub-sorts
                // left. A sort with 0 goods but two sub-sorts stays.
                if (sort.getCategoryDeep() == 1 && (map.get(Long.valueOf(sort.getId())) == null || map.get(Long.valueOf(sort.getId())).size() == 0) && (sort.getSubList() == null || sort.getSubList().size() == 0)) {
                    sortIterator.remove();
                }

                // A second-level sort is removed when it has no goods. Its depth cannot also be 1,
                // so the iterator's remove is never called twice for the same element.
                if (sort.getCategoryDeep() == 2 && (map.get(Long.valueOf(sort.getId())) == null || map.get(Long.valueOf(sort.getId())).size() == 0)) {
                    sortIterator.remove();
                }

                // Sub-sorts are pruned on their own. A sub-sort with no goods is removed even when
                // the parent sort keeps other goods.
                if (sort.getCategoryDeep() == 1 && sort.getSubList() != null) {
                    Iterator<Assortment.SubListBean> iterator = sort.getSubList().iterator();
                    while (iterator.hasNext()) {
                        Assortment.SubListBean subSort = iterator.next();
                        if (map.get(subSort.getId()) == null || map.get(subSort.getId()).size() == 0) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        sortAdapter.notifyDataSetChanged();
        // idGoodsMap is added to but never cleared here. A goods id already present is overwritten
        // with the new object, and ids missing from the new list keep their old entry.
        for (CurrentPromotion good : map.get(-1L)) {
            idGoodsMap.put(good.getId(), good);
        }
    }

    @Override
    public void onLoadSortList(List<Assortment> list) {
        selectSort = list.get(0);

        sortList.clear();
        for (Assortment sort : list) {
            List<CurrentPromotion> promotions = goodsMap.get(sort.getId());
            if(promotions != null && promotions.size() > 0){
                sortList.add(sort);
            }
        }
        sortAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadGoodsList(List<CurrentPromotion> goodsList, boolean clear) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }

        this.goodsList.clear();
        this.goodsList.addAll(goodsList);

        if (!presenter.HAVE_GOODS) {
            if (clickFoodListener != null) {
                clickFoodListener.showEmptyView();
            }
        }

        // Drops the current child views before the data-change notice, so the paged layout lays
        // out the new list from scratch.
        mLayoutManager.removeAndRecycleAllViews();
        goodsAdapter.notifyDataSetChanged();

        setLayoutPageIndicator();
    }

    private void setLayoutPageIndicator() {
        // Page count is the list size divided by the page size, rounded up. With 30 cells per
        // page, 31 goods give 31 / 30 = 1 plus 1 for the remainder, so 2 pages. Exactly 30 gives
        // 1.
        int pageIndicatorSize = goodsList.size() == onePageItemCount ? 1 : goodsList.size() / onePageItemCount + (goodsList.size() % onePageItemCount != 0 ? 1 : 0);
        int itemMargin = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x80);
        int itemWidth = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y10);
        // Width of the indicator is pages × margin + (pages − 1) × cell width. For 2 pages that is
        // 2 × margin + the width of one cell.
        layoutPage.setLayoutParams(new LinearLayout.LayoutParams(itemMargin * pageIndicatorSize - itemWidth + itemWidth * pageIndicatorSize, LinearLayout.LayoutParams.MATCH_PARENT));
        pageList.clear();
        for (int i = 1; i <= pageIndicatorSize; i++) {
            pageList.add(String.valueOf(1));
        }

        layoutPage.setNumColumns(pageIndicatorSize);
        pageNumAdapter.notifyDataSetChanged();
    }

    @Override
    public void initSearchData(List<CurrentPromotion> goodsList) {
        //搜索时不需要
    }

    @Override
    public void onLoadSearchGoodsList(List<CurrentPromotion> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);

        mLayoutManager.removeAndRecycleAllViews();
        goodsAdapter.notifyDataSetChanged();

        List<Item> items = null;
        if (clickFoodListener != null) {
            items = clickFoodListener.getShoppingCartItem();
        }

        //唯一结果与购物车第一个商品相同时不自动加入
        if (!DataUtil.isEmpty(items)) {
            // Skips the auto-add when the one hit has no code rule and is the same goods as the
            // first cart line. This way scanning the same plain code twice does not add it again.
            // A hit that carries a code rule is still added.
            if (goodsList.size() == 1 && goodsList.get(0).getCodeRuleBean() == null
                    && goodsList.get(0).getId() == items.get(0).getGoodsId()) {
                return;
            }
        }

        // A single hit is added to the cart, anchored to the first visible child view. The add is
        // posted so that it runs after the new list has been laid out.
        if (goodsList.size() == 1) {
            //直接加入购物车
            rvGoods.post(() -> addCart(0, rvGoods.getChildAt(0)));
        }
    }

    @Override
    public void onLoadAddCart(Item item) {
        if (clickFoodListener == null) {
            return;
        }

        boolean isChildSize = clickFoodListener.onLoadItem(item);
        if (isChildSize) {
            setItem(item);
        }
    }

    @Override
    public void onLoadLockResult(CurrentPromotion promotion, int position) {
        goodsAdapter.notifyItemChanged(position);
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
    public void showMessage(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    /**
     * Adds the goods at buyPosition to the cart. It stops on a bad position, on an order whose
     * lock status is 1 or 3, or on an estimate limit. Packages go to the host, goods with several
     * specs or cooking methods open the spec popup, and anything else goes straight to the
     * presenter. Any exception is only printed, and nothing is added.
     */
    private void addCart(int buyPosition, View view) {
        if (goodsList == null || goodsList.size() <= buyPosition) {
            return;
        }
        try {
            if (clickFoodListener != null && clickFoodListener.getCurrentOrder() != null) {
                if (clickFoodListener.getCurrentOrder().getIsLock() == 1) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_update_lock_status_tips));
                    return;
                }
                if (clickFoodListener.getCurrentOrder().getIsLock() == 3) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_update_lock_status_tips));
                    return;
                }
            }
            CurrentPromotion goods = goodsList.get(buyPosition);
            if (goods == null) {
                return;
            }
            //总数量是否大于可下单量
            boolean total = false;
            // The needed quantity is the current count rounded up, plus one. For a count of 2.5 it
            // is 3 + 1 = 4.
            int has_total = DoubleUtil.ceilInt(goods.getChooseCount()) + 1;
            // In per-spec estimate mode, the surplus of all estimates is summed, but only when
            // every spec has one. Surpluses of 1 and 2 make 3, which is less than 4, so the add is
            // blocked. Otherwise only the first estimate's surplus is compared.
            if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
                if (goods.getSpecList() != null && goods.getEstimateEtyList() != null && goods.getSpecList().size() == goods.getEstimateEtyList().size()) {
                    double estimateNum = 0.0;
                    for (GoodsEstimateEty etyValue : goods.getEstimateEtyList()) {
                        estimateNum += etyValue.getSurplusNum();
                    }
                    //如果下单数量大于可下单数量，提示核实后购买
                    if (has_total > estimateNum) {
                        total = true;
                    }
                }
            } else {
                if (goods.getEstimateEtyList() != null && goods.getEstimateEtyList().size() > 0) {
                    GoodsEstimateEty value = goods.getEstimateEtyList().get(0);
                    if (value.getSurplusNum() < has_total) {
                        total = true;
                    }
                }
            }
            if (total) {
                ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
                return;
            }

            List<SizePromotion> specList = goods.getSpecList();
            if (DataUtil.isEmpty(specList)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_price));
            } else {
                // Marks each spec with its estimate, matched by size id, so the popup can show the
                // surplus. Specs are only marked as estimated in per-spec mode, and otherwise any
                // old mark is cleared.
                if (goods.getEstimateEtyList() != null && goods.getEstimateEtyList().size() > 0) {
                    Map<String, GoodsEstimateEty> etyMap = new HashMap<>();
                    for (GoodsEstimateEty etyValue : goods.getEstimateEtyList()) {
                        etyMap.put(etyValue.getSizeId() + "", etyValue);
                    }
                    for (SizePromotion propEty : specList) {
                        GoodsEstimateEty etyValue = etyMap.get(propEty.getId() + "");
                        if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() && etyValue != null) {
                            propEty.setHasEstimate(true);
                            propEty.setEstimateSurplusNum(etyValue.getSurplusNum());
                        } else {
                            propEty.setHasEstimate(false);
                        }
                    }
                }
                // Both package kinds take the first spec's member price and convert the goods to
                // an item with that spec. The host then opens its package screen. The false
                // argument and the position are passed through unchanged.
                if (goods.getIs_package() == 2) {
                    //组合套餐 直接进入套餐组合页面
                    if (clickFoodListener != null) {
                        goods.setMemberPrice(specList.get(0).getMemberPrice());
                        Item item = ObjConvertHelper.goodsToItem(goods, specList.get(0), null);
                        clickFoodListener.onLoadCombineSetMeal(false, item, buyPosition);
                    }
                } else if (goods.getIs_package() == 1) {
                    //普通套餐 直接进入套餐详情页面
                    if (clickFoodListener != null) {
                        goods.setMemberPrice(specList.get(0).getMemberPrice());
                        Item item = ObjConvertHelper.goodsToItem(goods, specList.get(0), null);
                        clickFoodListener.onLoadOrdinarySetMeal(false, item, buyPosition);
                    }
                } else {
                    List<GoodsCookingEty> cookList = goods.getCookList();
                    // At most 10 cooking methods and 10 specs are offered. subList returns a view
                    // of the first ten entries.
                    if (cookList.size() > 10) {
                        cookList = cookList.subList(0, 10);
                    }
                    if (specList.size() > 10) {
                        specList = specList.subList(0, 10);
                    }
                    // The popup opens only if more than one spec or more than one cooking method
                    // remains. The lambda holds the goods object, so clearing the grid below does
                    // not affect a popup that is still open.
                    if (specList.size() > 1 || cookList.size() > 1) {
                        //多规格点餐
                        setSpecPopup();
                        if (specPopup == null) {
                            specPopup = new SpecPopup(mContext);
                        }
                        specPopup.setISaveSpec((spec, cooking) -> presenter.addCart(goods, spec, cooking));
                        specPopup.setSpecAndCookList(specList, cookList);
                        specPopup.showAtBottom(view, buyPosition);
                    } else {
                        // With one spec, the first cooking method is used if there is one, and
                        // null is passed otherwise.
                        GoodsCookingEty cooking = !DataUtil.isEmpty(cookList) ? cookList.get(0) : null;
                        presenter.addCart(goods, specList.get(0), cooking);
                    }
                }
            }

            // After an add made in search mode, the query and grid are cleared, as with the clear
            // button.
            if (rlSearchBar != null && rlSearchBar.getVisibility() == View.VISIBLE) {
                onClick(ivClear);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds goods by id with its first spec and first cooking method, without the lock, estimate or
     * package checks of addCart. It returns the goods, or null if the id is unknown or the add
     * throws, for example when the spec list is empty.
     */
    public CurrentPromotion selfCheckoutAddCart(Long id) {
        try {
            CurrentPromotion goods = idGoodsMap.get(id);
            if (goods != null) {
                List<SizePromotion> specList = goods.getSpecList();
                GoodsCookingEty cooking = !DataUtil.isEmpty(goods.getCookList()) ? goods.getCookList().get(0) : null;
                presenter.addCart(goods, specList.get(0), cooking);
                return goods;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 刷新列表
     *
     * @param goods           菜品
     * @param viewClickToItem -1 刷新所有列表
     */
    private void updateMenuGoodsView(CurrentPromotion goods, int viewClickToItem) {
        // With -1, every grid cell whose goods id matches is redrawn. The ids are boxed, so equals
        // is needed here rather than ==.
        if (viewClickToItem == -1) {
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getId().equals(goods.getId())) {
                    goodsAdapter.notifyItemChanged(i);
                }
            }
        } else {
            goodsAdapter.notifyItemChanged(viewClickToItem);
        }
    }

    public void setIClickGoodsListener(IClickGoodsListener clickFoodListener) {
        this.clickFoodListener = clickFoodListener;
    }

    /**
     * 购物车改变时，设置该商品数量，一级类目数量，二级级目数量
     *
     * @param addItem 刚添加的item
     * @param xml     强制刷新list中item位置 -1 刷新所有列表
     */
    public void refreshGoodsAndSort(Item addItem, int viewClickPosition, double currentNum, double currentGoodsValue, int xml) {
        try {
            List<CurrentPromotion> goodsAll = goodsMap.get(-1L);
            //单个购物车item三个实体 当前CurrentPromotion（单品） 和 Assortment（一级）,Assortment.SubListBean（二级）;
            CurrentPromotion goods = goodsAll.get(addItem.getGoodsIndex());
            if (goods == null) {
                return;
            }
            int position = goods.getSortIndex();
            Assortment assortment = null;
            // The loop does not stop at a match, so if two sorts share a position, the last one is
            // used.
            for (Assortment asm : sortList) {
                if (asm.getPosition() == position) {
                    assortment = asm;
                }
            }
            if (assortment != null) {
                presenter.refreshSortNum(sortAdapter, assortment, viewClickPosition, (int) currentNum, (int) currentGoodsValue);
            }
            //刷新商品数量
            presenter.refreshGoodsNum(goods, viewClickPosition, currentGoodsValue, sortList, sortAdapter);
            //刷新商品列表
            updateMenuGoodsView(goods, xml);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets everything tied to the cart: the current item, every sort and sub-sort count, and the
     * chosen count on both the full list and the grid list. It also clears the property choices.
     */
    public void refreshCartClear() {
        mItem = null;
        //清理分类数量
        for (Assortment sort : sortList) {
            sort.setSelectNum(0);
            if (sort.getSubList() != null) {
                for (Assortment.SubListBean sub : sort.getSubList()) {
                    sub.setSelectNum(0);
                }
            }
        }
        sortAdapter.notifyDataSetChanged();
        //清理商品数量
        List<CurrentPromotion> goodsAll = goodsMap.get(-1L);
        if (!DataUtil.isEmpty(goodsAll)) {
            for (CurrentPromotion promotion : goodsAll) {
                // Both lists are reset because the grid list may hold objects that are not in the
                // -1 list.
                promotion.setChooseCount(0.0);
            }
        }
        for (CurrentPromotion promotion : goodsList) {
            promotion.setChooseCount(0.0);
        }
        goodsAdapter.notifyDataSetChanged();

        if (propertyPresenter != null) {
            propertyPresenter.clearAllProps();
            if (mPropertyAdapter != null) {
                mPropertyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 还台时清空购物车，添加新的数据
     */
    public void setDiningAreaOrderInfo(List<Item> itemList) {
        // Clears the cart counts, then rebuilds them from the given order items. Returned items
        // are skipped, and so are items whose goods are not in the full list. In this method the
        // local goodsMap is an id lookup that shadows the field.
        refreshCartClear();
        LongSparseArray<CurrentPromotion> goodsMap = new LongSparseArray<>();
        for (CurrentPromotion promotion : this.goodsMap.get(-1L)) {
            goodsMap.put(promotion.getId(), promotion);
        }
        if (itemList != null) {
            for (Item item : itemList) {
                if(item.getIsBack() == 1){
                    continue;
                }
                CurrentPromotion goods = goodsMap.get(item.getGoodsId());
                if (goods == null) {
                    continue;
                }
                int sortIndex = goods.getSortSecondIndex();
                int sortPosition = goods.getSortIndex();
                Assortment assortment = null;
                Assortment hotAssortment = null;
                Assortment.SubListBean sub = null;
                for (Assortment asm : sortList) {
                    boolean matched = false;
                    // The -1 sort is taken when its position matches, but the search goes on.
                    // Because && binds tighter than ||, a sort matches on position, or on an id
                    // that equals the second-level index and is not 0. The first such match ends
                    // the loop, so entries after it, including the -2 hot sort and their
                    // sub-sorts, are not checked.
                    if (asm.getId() == -1 && asm.getPosition() == sortPosition) {
                        assortment = asm;
                    }else if (asm.getPosition() == sortPosition || asm.getId() == sortIndex && asm.getId() != 0){
                        assortment = asm;
                        matched = true;
                    }
                    if (asm.getId() == -2 && goods.getIs_hot_goods()) {
                        hotAssortment = asm;
                    }
                    if (asm.getSubList() != null) {
                        for (Assortment.SubListBean subListBean : asm.getSubList()) {
                            if (subListBean.getId() == sortIndex) {
                                sub = subListBean;
                                break;
                            }
                        }
                    }
                    if (matched) {
                        break;
                    }
                }

                if (assortment != null) {
                    // A weighed item counts as 1 whatever its weight, so 0.75 kg adds 1. Other
                    // items add their quantity, truncated to int for the sorts but kept as a
                    // double for the goods count.
                    if (item.getIsWeight() == 1) {
                        assortment.setSelectNum(assortment.getSelectNum() + 1);
                    } else {
                        assortment.setSelectNum(assortment.getSelectNum() + (int) item.getBuyConut());
                    }
                }
                if (hotAssortment != null) {
                    if (item.getIsWeight() == 1) {
                        hotAssortment.setSelectNum(hotAssortment.getSelectNum() + 1);
                    } else {
                        hotAssortment.setSelectNum(hotAssortment.getSelectNum() + (int) item.getBuyConut());
                    }
                }
                if (sub != null) {
                    if (item.getIsWeight() == 1) {
                        sub.setSelectNum(sub.getSelectNum() + 1);
                    } else {
                        sub.setSelectNum(sub.getSelectNum() + (int) item.getBuyConut());
                    }
                }

                //商品数量加一
                if (item.getIsWeight() == 1) {
                    goods.setChooseCount(goods.getChooseCount() + 1);
                } else {
                    goods.setChooseCount(goods.getChooseCount() + item.getBuyConut());
                }
            }
            goodsAdapter.notifyDataSetChanged();
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新菜品锁菜标识
     */
    public void refreshDishLockFood(long id) {
        // Reloads lock flags. If a negative sort such as -1 is selected, the whole catalogue is
        // refreshed. Otherwise the list keyed by id is refreshed, but only when nothing is
        // selected or id equals the selected sort's id. The ids are compared as strings.
        if (goodsMap == null) {
            return;
        }
        if (selectSort != null && selectSort.getId() < 0) {
            presenter.eventGoodsLockFood(goodsMap.get(-1L));
        } else if (selectSort == null || String.valueOf(id).equals(String.valueOf(selectSort.getId()))) {
            presenter.eventGoodsLockFood(goodsMap.get(id));
        }
    }

    /**
     * 菜品估清处理
     */
    public void refreshDishEstimate(Map<Long, List<GoodsEstimateEty>> etyMap) {
        // Uses -1 when no sort is selected, and the presenter refreshes the estimates against that
        // sort id.
        long sortId = selectSort == null ? -1 : selectSort.getId();
        presenter.eventGoodsEstimate(sortId, etyMap, goodsMap);
    }


    /**********************************属性*******************************/
    private void initPropertyView() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_public_property:
                        changeTab(0);
                        mPropertyAdapter.replaceData(publicPromotionList, rvProperty);
                        break;
                    case R.id.tv_private_property:
                        changeTab(1);
                        mPropertyAdapter.replaceData(privatePromotionList, rvProperty);
                        break;
                    case R.id.tv_property_clear:
                        propertyPresenter.clearAllProps();
                        break;
                }
            }
        };

        tvPrivateProperty.setOnClickListener(listener);
        tvPublicProperty.setOnClickListener(listener);
        tvPropertyClear.setOnClickListener(listener);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Pools are sized for view types 1 and 2 of the property adapter, which can show many tags
        // at once.
        pool.setMaxRecycledViews(1, 50);
        pool.setMaxRecycledViews(2, 30);
        rvProperty.setRecycledViewPool(pool);
        rvProperty.setLayoutManager(manager);

        mPropertyAdapter = new DishPropertyAdapter(getContext(), true, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {

            }

            @Override
            public void onRecyclerItemClick(int position, View view) {
                if (mItem == null) {
                    return;
                }
                if (ItemHelper.isSystemGoods(mItem)) {
                    return;
                }
                propertyPresenter.onRecyclerItemClick(position, view);
            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        rvProperty.setAdapter(mPropertyAdapter);
        if (propertyPresenter == null) {
            propertyPresenter = new DishPropertyPresenter();
            propertyPresenter.attachView(this);
        }
        propertyPresenter.initPropsList(true, false);
    }

    @Override
    public Item getItem() {
        return mItem;
    }

    /**
     * Changes the item that property edits apply to and reloads its property lists. Before the
     * panel has been set up, only the field changes.
     */
    public void setItem(Item mItem) {
        this.mItem = mItem;
        if (propertyPresenter != null) {
            propertyPresenter.initPropsList(true, false);
        }
    }

    @Override
    public void setData(List<GoodsPropEty> mPrivatePromotionList,
                        List<GoodsPropEty> mPublicPromotionList) {
        privatePromotionList = mPrivatePromotionList;
        publicPromotionList = mPublicPromotionList;

        mPropertyAdapter.replaceData(mPublicPromotionList, rvProperty);
        changeTab(0);
        propertyPresenter.setIsPrivate(false);

        if (DataUtil.isEmpty(privatePromotionList)) {
            tvPrivateProperty.setVisibility(View.GONE);
        } else {
            tvPrivateProperty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshPropsMenu(int position) {
        if (mItem == null) {
            return;
        }
        propertyPresenter.confirmChoice();

        if (mPropertyAdapter == null) {
            return;
        }
        if (position != -1) {
            // The payload string allows a partial rebind of just that cell.
            mPropertyAdapter.notifyItemChanged(position, "refreshPropsMenu");
        } else {
            mPropertyAdapter.notifyDataSetChanged();
        }

        clickFoodListener.onLoadProperty(mItem);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getContext(), message);
    }

    /**
     * Switches the property tab and moves the underline. It goes from 0 to the private tab's x for
     * tab 1, and back from that x to 0 for tab 0. When there is no private list, it starts from 0.
     */
    private void changeTab(int index) {
        if (selectPropTab == index) {
            return;
        }
        selectPropTab = index;
        float toXDelta;
        float fromXDelta;
        boolean isPrivate = false;
        if (1 == index) {
            isPrivate = true;
        }
        propertyPresenter.setIsPrivate(isPrivate);
        if (isPrivate) {
            fromXDelta = 0;
            //当前位置 滚动至当前item位置
            toXDelta = tvPrivateProperty.getX();
            tvPrivateProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
            tvPublicProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
        } else {
            if (!DataUtil.isEmpty(privatePromotionList)) {
                fromXDelta = tvPrivateProperty.getX();
            } else {
                fromXDelta = 0;
            }
            //当前位置 滚动至当前item位置
            toXDelta = 0;
            tvPrivateProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
            tvPublicProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
        }
        Animation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        animation.setFillAfter(true);//true:停在动画结束位置
        animation.setDuration(300);
        lineSelect.startAnimation(animation);
    }

    /**
     * 账务调整
     */
    private void showFinanceAdjustmentDialog() {
        FinanceAdjustmentDialog dialog = FinanceAdjustmentDialog.newInstance();
        dialog.setIFinanceAdjustmentListener(new FinanceAdjustmentDialog.IFinanceAdjustmentListener() {
            @Override
            public void confirm(double price) {
                addFinanceAdjustmentItem(price);
            }
        });
        dialog.show(getFragmentManager(), "financeAdjustmentDialog");
    }

    /**
     * Builds a one-off finance adjustment item with quantity 1, the entered amount as both buy and
     * original price, and the current time. It is passed to the host as is, so it does not become
     * the current property item.
     */
    private void addFinanceAdjustmentItem(double price) {
        Item item = new Item();
        item.setType("cwtz");
        item.setGoodsId(75058011L);
        item.setGoodsName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment));
        item.setGoodsDesc("cwtz");
        item.setBuyPrice(price);
        item.setOriginalPrice(price);
        item.setBuyConut(1.0);
        item.setIsPrint(3);
        item.setIsTransFerPrint(3);
        item.setCreateTime(System.currentTimeMillis());
        clickFoodListener.onLoadItem(item);
    }

    /**
     * 临时菜品
     */
    private void showTemporaryDish() {
        // A new dialog is created on each call and given the sorts and goods map. Its item goes
        // through onLoadAddCart like any other added item.
        temporaryDialog = TemporaryDishDialog.newInstance();
        temporaryDialog.bindData(sortList, goodsMap);
        temporaryDialog.setITemporaryDishListener(new ITemporaryDishListener() {
            @Override
            public void onLoadTemporaryDish(Item item) {
                onLoadAddCart(item);
            }
        });
        temporaryDialog.show(getFragmentManager(), "temporaryDish");
    }

    public void setTemporarySwitch() {
        boolean temporarySwitch = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.GOOD_TEMPORARY.getValue());
        if (temporarySwitch) {
            ivTemporary.setVisibility(View.VISIBLE);
        } else {
            ivTemporary.setVisibility(View.GONE);
        }
    }

    public void setFinanceAdjustmentSwitch() {
        boolean financeAdjustmentSwitch = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.FINANCE_ADJUSTMENT_SWITCH.getValue());
        if (financeAdjustmentSwitch) {
            ivFinanceAdjustment.setVisibility(View.VISIBLE);
        } else {
            ivFinanceAdjustment.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the spec popup if it is open, so a new tap never stacks a second popup.
     */
    public void setSpecPopup() {
        if (specPopup != null && specPopup.isShowing()) {
            specPopup.dismiss();
        }
    }

    @Override
    public void onPageSelect(int pageIndex) {
        pageNumAdapter.setSelectPageNum(pageIndex);
        pageNumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    /**
     * Last search query, trimmed. searchGoods writes it and uses its length for the select-all
     * step and the code-rule match.
     */
    private String keywords = "";

    @Override
    public void onRecyclerItemClick(int position) {

    }

    @Override
    public void onRecyclerItemClick(int position, View view) {
        if (ButtonUtils.isDoubleClick(-1)) {
            return;
        }
        addCart(position, view);
    }

    @Override
    public void onRecyclerLongItemClick(int position) {
        showLockGoodsDialog(position);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets the host leave search mode. The cancel button is visible only while searching.
     */
    public void resetPageState() {
        if (tvCancel != null && tvCancel.getVisibility() == View.VISIBLE) {
            onClick(tvCancel);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isDisplayView = isVisibleToUser;
        if (isDisplayView) {
            boolean isGuide = SpUtil.getBoolean("is_dish_guidance");
            if (isGuide || rvGoods == null) return;
            View view = rvGoods.getChildAt(0);
            if (view == null) return;
            boolean isImageModel = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_GOODS_IMAGE_MODEL.getValue());
            if(isImageModel){
                DishGoodsImageHolder holder = (DishGoodsImageHolder) rvGoods.getChildViewHolder(view);
                dishGuide(holder.flGoodContent);
            } else {
                DishGoodsHolder holder = (DishGoodsHolder) rvGoods.getChildViewHolder(view);
                dishGuide(holder.flGoodContent);
            }
        }
    }


    @Subscriber(tag = "stop_guide")
    public void stopGuide(String testType) {
        HighLight highLight = HighLight.getHighLight(getContext());
        if (highLight != null && highLight.isShowing()) {
            highLight.remove();
            highLight.release();
            SpUtil.putBoolean("is_dish_guidance", true);
        }
    }

    @Subscriber(tag = "dish_guide")
    private synchronized void dishGuide(View view) {
        boolean dishGuide = SpUtil.getBoolean("is_dish_guidance");
        if (dishGuide || !isDisplayView) {
            return;
        }
        int marginRight = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x70);
        int marginTop = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y5);
        final HighLight highLight = HighLight.getHighLight(getContext())
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .addHighLight(view, R.layout.dish_info_known, new OnRightPosCallback(marginTop, marginRight));
        highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                if (highLight != null) {
                    //移除当前提示
                    highLight.remove();
                    highLight.release();
                }
                SpUtil.putBoolean("is_dish_guidance", true);
            }
        });
        highLight.setOnNextCallback(new HighLightInterface.OnNextCallback() {
            @Override
            public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                if (tipView != null) {
                    View iv_next = tipView.findViewById(R.id.iv_next);
                    View iv_skip = tipView.findViewById(R.id.iv_skip);
                    iv_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(2, "dish_guide2");
                        }
                    });
                    iv_skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (highLight != null) {
                                //移除当前提示
                                highLight.remove();
                                highLight.release();
                            }
                            SpUtil.putBoolean("is_dish_guidance", true);
                        }
                    });
                }
            }
        });
        highLight.show();
    }

    @Subscriber(tag = "drink_model_change")
    public void onDrinkModelChanged(String tag) {
        if(goodsAdapter != null){
            goodsAdapter.setBigTextSize(SpUtil.getBoolean(DishModelSettingActivity.KEY_DISH_IS_BIG_TEXT_SIZE));
        }
        changePropertyModel();
        setLayoutPageIndicator();
    }

    @Subscriber(tag = "dish_guide2")
    private synchronized void dishGuide2(int index) {
        if (index != 3) return;
        onDrinkModelChanged("");
        boolean dishGuide = SpUtil.getBoolean("is_dish_guidance");
        if (!dishGuide) {
            llMenuDishPropertyRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPropertyGuid(index);
                }
            }, 100);
        }
    }

    private void showPropertyGuid(int index) {
        // The negative margin places the tip on the left of the panel, overlapping it.
        int marginRight = -getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x90);
        int marginTop = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y5);

        OnLeftPosCallback onLeftPosCallback = new OnLeftPosCallback(marginTop, marginRight);
        RectLightShape lightShape = new RectLightShape(0, 5);

        final HighLight highLight = HighLight.getHighLight(getContext())
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .addHighLight(llMenuDishPropertyRoot, R.layout.dish_info_known3, onLeftPosCallback, lightShape);
        highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                onDrinkModelChanged("");
                //移除当前提示
                highLight.remove();
                highLight.release();
                SpUtil.putBoolean("is_dish_guidance", true);

            }
        });
        highLight.setOnNextCallback(new HighLightInterface.OnNextCallback() {
            @Override
            public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                if (tipView != null) {
                    View iv_next = tipView.findViewById(R.id.iv_next);
                    View iv_skip = tipView.findViewById(R.id.iv_skip);
                    iv_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDrinkModelChanged("");
                            // Posts the next step number. For step 3 that is 4, which dishGuide2
                            // ignores.
                            EventBus.getDefault().post(Integer.valueOf(index + 1), "dish_guide2");
                        }
                    });
                    iv_skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDrinkModelChanged("");
                            //移除当前提示
                            highLight.remove();
                            highLight.release();
                            SpUtil.putBoolean("is_dish_guidance", true);
                        }
                    });
                }
            }
        });
        //后面引导页面使用默认方法
        highLight.next();
    }

    @Override
    public void refreshByOrderFirstEntry(){
    }

    @Override
    public void onHeaderItemClick(int position) {
        onSortChanged(position);
    }

    @Override
    public void onItemClick(int firstItem, int position) {
        onSecondSortChanged(firstItem, position);
    }

    @Subscriber(tag = "push_goods_lock")
    private void pushGoodsLock(PushEvent pushEvent) {
        if(pushEvent == null){
            return;
        }
        try {
            ReceiverBean bean = pushEvent.getBean();
            if(bean != null && bean.getMessage() != null){
                List<MessageBean> beanList = JSONArray.parseArray(bean.getMessage(), MessageBean.class);
                if(!DataUtil.isEmpty(beanList)){
                    for(MessageBean params : beanList){
                        if(TextUtils.equals(params.getOperateType(), "1")){
                            //锁菜处理
                            GoodsLockEty lockEty = new GoodsLockEty();
                            if(TextUtils.equals(params.getType(), "1")){
                                // For a spec lock the message's two ids fill different fields:
                                // getGoodId gives the goods id and getGoodsId gives the size id.
                                lockEty.setGoodsId(params.getGoodId());
                                lockEty.setSizeId(params.getGoodsId());
                                lockEty.setType(1);
                            } else{
                                lockEty.setGoodsId(params.getGoodsId());
                                lockEty.setType(0);
                            }
                            IManager.ManagerFactory.getService(GoodsLockBiz.class).saveGoodsLock(lockEty);
                        } else {
                            //解锁处理
                            if(TextUtils.equals(params.getType(), "1")){
                                IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteBySizeId(params.getGoodsId());
                            } else {
                                IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteByGoodsIs(params.getGoodsId());
                            }
                        }
                    }
                    if(selectSort != null){
                        List<GoodsLockEty> goodsLockEtyList = IManager.ManagerFactory.getService(GoodsLockBiz.class).queryAllGoodsLock();
                        Map<Long, GoodsLockEty> goodsLockMap = new HashMap<>();
                        Map<Long, GoodsLockEty> packageLockMap = new HashMap<>();
                        if(goodsLockEtyList != null){
                            for(GoodsLockEty lockEty : goodsLockEtyList){
                                // Type 0 entries are keyed by goods id and the other entries by
                                // size id, matching the two fields a lock can target.
                                if(lockEty.getType() == 0){
                                    goodsLockMap.put(lockEty.getGoodsId(), lockEty);
                                } else {
                                    packageLockMap.put(lockEty.getSizeId(), lockEty);
                                }
                            }
                        }
                        List<CurrentPromotion> currentPromotionList = goodsMap.get(-1L);
                        for(CurrentPromotion promotion : currentPromotionList){
                            GoodsLockEty lockEty = goodsLockMap.get(promotion.getId());
                            if(lockEty != null){
                                promotion.setGoodsLock(lockEty);
                            } else {
                                // Goods and specs not in the store have their lock set to null, so
                                // an unlock push removes the flag.
                                promotion.setGoodsLock(null);
                            }
                            if(!DataUtil.isEmpty(promotion.getSpecList())
                                    && promotion.getIs_package() == PackageEnum.NOT.getValue()){
                                for(SizePromotion promotionSpc : promotion.getSpecList()){
                                    lockEty = packageLockMap.get(promotionSpc.getId());
                                    if(lockEty != null){
                                        promotionSpc.setGoodsLock(lockEty);
                                    } else {
                                        promotionSpc.setGoodsLock(null);
                                    }
                                }
                            }
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
