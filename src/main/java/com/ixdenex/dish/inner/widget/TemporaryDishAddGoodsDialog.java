/*
 * Shows a dialog for picking goods, with one pager tab per category and a search panel, and
 * collects the picks into a selected list. Category pages and the search fragment report each pick
 * back through onGoodsAdd. The picks go into items, a list the bottom adapter also shows. The
 * reduce and plus buttons change a row's quantity, and save hands the list to the confirm
 * listener. bindData must run before the view is created, because initView, resetGoodsInfo and the
 * search use the maps and model it sets.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.dish.inner.adapter.TemporaryDishAddGoodsAdapter;
import com.ixdenex.dish.inner.adapter.TemporaryDishTypeFragmentAdapter;
import com.ixdenex.dish.inner.fragment.TemporaryDishGoodsFragment;
import com.ixdenex.dish.inner.listener.ITemporaryDishAddGoodsListener;
import com.ixdenex.dish.inner.listener.ITemporaryDishGoodsAddConfirmListener;
import com.ixdenex.dish.inner.model.DishGoodsModel;
import com.ixdenex.kotlin.utils.order.OrderHelper;
import com.ixdenex.tablet.R;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GroupPackageItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TemporaryDishAddGoodsDialog extends BaseDialogFragment implements ITemporaryDishAddGoodsListener {
    private Unbinder unbinder;
    @BindView(R.id.rv_goods_selected)
    RecyclerView rvGoodsSelected;
    @BindView(R.id.tv_goods_selected_info)
    TextView tvGoodsSelectedInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_sort)
    LinearLayout layoutSort;
    @BindView(R.id.tl_goods_type)
    TabLayout tlGoodsType;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.rl_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.et_search)
    CustomInputEditText etSearch;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.fl_search_content)
    FrameLayout layoutSearchContent;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    /**
     * Selected rows. The same list object is passed to dishAddGoodsAdapter, so every change here
     * must be followed by notifyDataSetChanged and refreshGoodsSummaryInfo.
     */
    private List<GroupPackageItem> items = new ArrayList<>();
    private List<Assortment> sortList = new ArrayList<>();
    /**
     * Goods lists keyed by category id. Key -1 holds the full list used for search and bulk reset.
     */
    private LongSparseArray<List<CurrentPromotion>> goodsMap = new LongSparseArray<>();
    private LongSparseArray<String> map = new LongSparseArray<>();
    private TemporaryDishAddGoodsAdapter dishAddGoodsAdapter;
    private ITemporaryDishGoodsAddConfirmListener dishGoodsAddConfirmListener;
    private TemporaryDishTypeFragmentAdapter temporaryDishTypeFragmentAdapter;
    private TemporaryDishGoodsFragment temporaryDishGoodsFragment;
    private List<CurrentPromotion> searchList;
    private DishGoodsModel dishGoodsModel;
    /**
     * Kept as a field so the search pipeline's callback reads the trimmed text captured at the
     * moment the search started.
     */
    private String keywords = "";

    public static TemporaryDishAddGoodsDialog newInstance() {
        TemporaryDishAddGoodsDialog dialog = new TemporaryDishAddGoodsDialog();
        return dialog;
    }

    /**
     * 套餐添加确认
     *
     * @param dishGoodsAddConfirmListener ITemporaryDishGoodsAddConfirmListener
     */
    public void setOnSetMealGoodsAddConfirmListener(ITemporaryDishGoodsAddConfirmListener dishGoodsAddConfirmListener) {
        this.dishGoodsAddConfirmListener = dishGoodsAddConfirmListener;
    }

    /**
     * Sets searchList and dishGoodsModel only here. If this is never called, searchGoods would
     * stream a null list.
     */
    public void bindData(List<Assortment> sortList, LongSparseArray<List<CurrentPromotion>> goodsMap) {
        this.sortList = sortList;
        this.goodsMap = goodsMap;
        this.searchList = goodsMap.get(-1L);
        dishGoodsModel = new DishGoodsModel();
        dishGoodsModel.initSearchModel(searchList);
    }

    /**
     * 重置商品信息
     *
     * @param clearChecked 是否清除选中状态
     */
    public void resetGoodsInfo(boolean clearChecked) {
        // Clearing uses the -1 list when it has entries. Otherwise it walks every category list,
        // so the check marks on the pages are reset either way.
        if (clearChecked) {
            List<CurrentPromotion> list = goodsMap.get(-1L);
            if (!DataUtil.isEmpty(list)) {
                for (CurrentPromotion promotionwine : list) {
                    promotionwine.setChecked(false);
                }
            } else {
                for (int i = 0; i < goodsMap.size(); i++) {
                    Long key = goodsMap.keyAt(i);
                    List<CurrentPromotion> wineList = goodsMap.get(key);
                    for (CurrentPromotion promotionwine : wineList) {
                        promotionwine.setChecked(false);
                    }
                }
            }
            items.clear();
        }
        // vpGoods is null until the views are bound. Called earlier, this only resets the data and
        // skips the UI refresh.
        if (vpGoods != null) {
            vpGoods.setCurrentItem(0);
            dishAddGoodsAdapter.notifyDataSetChanged();
            refreshGoodsSummaryInfo();
            tvSave.setEnabled(items.size() > 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_temporary_dish_add_goods, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The pager adapter gets this dialog as its listener, so picks on any category page arrive
        // in onGoodsAdd.
        temporaryDishTypeFragmentAdapter = new TemporaryDishTypeFragmentAdapter(getChildFragmentManager(), sortList, goodsMap, this);
        vpGoods.setAdapter(temporaryDishTypeFragmentAdapter);
        tlGoodsType.setupWithViewPager(vpGoods);
        // Posts the tab-width adjustment so it runs after the TabLayout has created its tab views.
        reflex(tlGoodsType);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_select_goods));
        rvGoodsSelected.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        rvGoodsSelected.setNestedScrollingEnabled(false);
        rvGoodsSelected.addItemDecoration(new DashlineItemDivider());
        dishAddGoodsAdapter = new TemporaryDishAddGoodsAdapter(getContext(), items, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerLongItemClick(int position) {

            }

            @Override
            public void onRecyclerItemClick(int position, View view) {
                // Quantities are doubles. Reduce from 3 leaves 2. Reduce from 1 reaches 0, which
                // removes the row and tells only the visible page to clear that goods' selection.
                GroupPackageItem item = items.get(position);
                double buyCount = item.getBuyConut();
                switch (view.getId()) {
                    case R.id.ib_reduce:
                        buyCount -= 1;
                        if (buyCount <= 0) {
                            items.remove(position);
                            TemporaryDishGoodsFragment fragment = temporaryDishTypeFragmentAdapter.getFragment(vpGoods.getCurrentItem());
                            if (fragment != null) {
                                fragment.refreshOnGoodsRemove(item.getGoodsId());
                            }
                            // Save is re-checked only on removal, since plus never empties the
                            // list.
                            tvSave.setEnabled(items.size() > 0);
                        } else {
                            item.setBuyConut(buyCount);
                        }
                        break;
                    case R.id.ib_plus:
                        buyCount += 1;
                        item.setBuyConut(buyCount);
                        break;
                }
                dishAddGoodsAdapter.notifyDataSetChanged();
                refreshGoodsSummaryInfo();
            }

            @Override
            public void onRecyclerItemClick(int position) {
            }
        });
        rvGoodsSelected.setAdapter(dishAddGoodsAdapter);
        etSearch.setFull(true);
        etSearch.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter selects the whole keyword text after searching, while the other key code
                // searches without touching the selection. Both consume the event.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchGoods(true);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == -80000) {
                    // non-standard key code
                    searchGoods(false);
                    return true;
                }
                return false;
            }
        });
        tvSave.setEnabled(items.size() > 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes the dialog window to sizes taken from dimension resources. The window may be null,
        // so it is checked first.
        int width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y1800);
        int height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1082);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshGoodsSummaryInfo();
    }

    @Override
    public void dismissDialog() {
        // Both the dismiss path and view destruction remove the input window, so it is gone
        // however the dialog closes.
        super.dismissDialog();
        MyWindowManager.getInstanse().removeInputWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyWindowManager.getInstanse().removeInputWindow();
        unbinder.unbind();
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.tv_save, R.id.tv_cancel, R.id.ib_search, R.id.tv_cancel_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_save:
                // An empty selection only shows a toast. With no confirm listener the dialog stays
                // open and nothing is sent.
                if (items.size() <= 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_goods));
                    return;
                }
                if (dishGoodsAddConfirmListener != null) {
                    dishGoodsAddConfirmListener.onGoodsAddConfirm(items);
                    dismissDialog();
                }
                break;
            case R.id.ib_search:
                // Swaps the category bar for the search bar, clears old text, focuses the field,
                // opens the input window, and then shows the result panel.
                layoutSort.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                etSearch.setText("");
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                etSearch.showInputWindow();
                showSearchFragment();
                break;
            case R.id.tv_cancel_search:
                // Hides the search panel and restores the category bar. showSearchFragment must
                // have run first, or the hide call has no fragment.
                hideSearchFragment();
                layoutSearch.setVisibility(View.GONE);
                layoutSort.setVisibility(View.VISIBLE);
                MyWindowManager.getInstanse().removeInputWindow();
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
        }
    }

    /**
     * 使tablayout的指示器宽度等于文字宽度
     *
     * @param tabLayout TabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        // Sizes each tab to its text width plus a fixed padding. The first tab gets only a right
        // margin, the last only a left margin, and the middle tabs both. With a single tab, only
        // the first-tab branch applies. With text 120 px wide and padding p, the tab is 120 + p
        // wide. It reads private TabLayout fields by reflection, so if either field is absent the
        // exception is printed and the tabs keep their default layout.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A text view not laid out yet reports width 0, so it is measured
                        // unconstrained to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // getResources needs the fragment attached. When detached, the params are
                        // written back unchanged apart from the cleared padding.
                        if (isAdded()) {
                            params.width = width + getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y22);
                            if (i == 0) {
                                //第一个tab
                                params.rightMargin = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y20);
                            } else if (i == mTabStrip.getChildCount() - 1) {
                                //最后一个tab
                                params.leftMargin = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y20);
                            } else {
                                //其他
                                params.leftMargin = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y20);
                                params.rightMargin = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y20);
                            }
                        }
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 商品加入
     *
     * @param item GroupPackageItem
     */
    @Override
    public void onGoodsAdd(GroupPackageItem item) {
        // Appends without merging, so adding the same goods twice gives two separate rows.
        items.add(item);
        dishAddGoodsAdapter.notifyDataSetChanged();
        refreshGoodsSummaryInfo();
        tvSave.setEnabled(items.size() > 0);
    }

    /**
     * 刷新商品汇总信息
     */
    private void refreshGoodsSummaryInfo() {
        // count is an int, and each += narrows the running sum. Rows of 2 at 3.5 and 1 at 10 give
        // a count of 3 and a price of 17.
        int count = 0;
        double price = 0;
        for (GroupPackageItem item : items) {
            count += item.getBuyConut();
            price = DoubleUtil.add(price, item.getBuyConut() * item.getBuyPrice());
        }
        // The string resource is parsed as HTML, so markup in it styles the count and price.
        tvGoodsSelectedInfo.setText(Html.fromHtml(
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_set_meal_selected, count, OrderHelper.getPriceWithWan(price))));
    }

    private void showSearchFragment() {
        // The fragment is added on the first open only. Later opens clear the previous results
        // before showing it again.
        if (temporaryDishGoodsFragment == null) {
            temporaryDishGoodsFragment = TemporaryDishGoodsFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fl_search_content, temporaryDishGoodsFragment).commitAllowingStateLoss();
        } else {
            temporaryDishGoodsFragment.bindSearchList(new ArrayList<CurrentPromotion>());
            getChildFragmentManager().beginTransaction().show(temporaryDishGoodsFragment).commitAllowingStateLoss();
        }
        vpGoods.setVisibility(View.GONE);
        layoutSearchContent.setVisibility(View.VISIBLE);
        // Set on every open so that picks from search results also go through onGoodsAdd.
        temporaryDishGoodsFragment.setTemporaryDishAddGoodsListener(this);
    }

    private void hideSearchFragment() {
        vpGoods.setVisibility(View.VISIBLE);
        TemporaryDishGoodsFragment fragment = temporaryDishTypeFragmentAdapter.getFragment(vpGoods.getCurrentItem());
        if (fragment != null) {
            // Marks the current category page visible again after it was hidden behind the search
            // panel.
            fragment.setUserVisibleHint(true);
        }
        layoutSearchContent.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().hide(temporaryDishGoodsFragment).commitAllowingStateLoss();
    }

    private void searchGoods(boolean clearFocus) {
        // Nothing is searched when no goods were bound.
        if (DataUtil.isEmpty(goodsMap)) {
            return;
        }
        keywords = etSearch.getText().toString().trim();
        if (clearFocus) {
            etSearch.setSelection(0, keywords.length());
        }
        // Only goods with is_package and is_weight both 0 are searchable. The filtered list is
        // gathered once and then matched against the keyword.
        Observable.from(searchList)
                .filter(new Func1<CurrentPromotion, Boolean>() {
                    @Override
                    public Boolean call(CurrentPromotion promotionWare) {
                        return promotionWare.getIs_package() == 0 && promotionWare.getIs_weight() == 0;
                    }
                }).toList()
                .flatMap(new Func1<List<CurrentPromotion>, Observable<ArrayList<CurrentPromotion>>>() {
                    @Override
                    public Observable<ArrayList<CurrentPromotion>> call(List<CurrentPromotion> commonWareList) {
                        return dishGoodsModel.doSearchWithKeyword(keywords, commonWareList, null);
                    }
                })
                .compose(new SwitchSchedulers<ArrayList<CurrentPromotion>>())
                .subscribe(new RxSubscriber<ArrayList<CurrentPromotion>>() {
                    @Override
                    protected void onSuccess(ArrayList<CurrentPromotion> promotionArrayList) {
                        onLoadSearchResult(promotionArrayList);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failed search shows an empty result list rather than leaving the
                        // previous results on screen.
                        onLoadSearchResult(new ArrayList<CurrentPromotion>());
                    }
                });
    }

    /**
     * Requires the search fragment to exist, which holds once showSearchFragment has run.
     */
    private void onLoadSearchResult(List<CurrentPromotion> list) {
        temporaryDishGoodsFragment.bindSearchList(list);
        getChildFragmentManager().beginTransaction().show(temporaryDishGoodsFragment).commitAllowingStateLoss();
    }
}
