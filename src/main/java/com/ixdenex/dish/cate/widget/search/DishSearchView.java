/*
 * Provides a goods search panel: a text field filled from an on-screen SearchKeyboardView, a
 * result list and an empty-state label. initSearchData copies the goods into allGoods, and
 * initSearchModel builds one DishSearchBean per goods, with pinyin and T9 codes, on a background
 * thread. setVisibility(int, long) and changeGoodsType narrow those entries by category into
 * tempList, which is shown whenever the keyword is empty. Each key press or Enter runs search2,
 * which matches the keyword off the main thread and shows the sorted result only if the text still
 * equals that keyword. Row clicks that pass the lock and stock checks, and Enter with a single
 * match, are reported through OnSearchViewListener with the matching CurrentPromotion.
 */
package com.ixdenex.dish.cate.widget.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.PinyinUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.dish.bean.DishSearchBean;
import com.ixdenex.dish.inner.utils.T9Util;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the keyboard listener so that taps on keyboardView arrive in onKeyboardClick and edit
 * etSearch.
 */
public class DishSearchView extends RelativeLayout implements SearchKeyboardView.OnKeyboardClickListener {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.keyboard_view)
    SearchKeyboardView keyboardView;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Holds only the search2 subscription that is still running. search2 clears it before starting
     * a new one, so an older search cannot deliver after a newer one has begun. The build in
     * initSearchModel is never added here, so clearing does not cancel it.
     */
    private CompositeSubscription mCompositeSubscription;

    private SearchListAdapter searchListAdapter;
    private Context mContext;
    /**
     * searchLists holds one entry per goods, built by initSearchModel. tempList is the subset for
     * the current category, filled by makeSearchList.
     */
    private List<DishSearchBean> searchLists, tempList;
    private OnSearchViewListener onSearchViewListener;
    /**
     * Goods as given to initSearchData. Each entry's inPosition is an index into this list, which
     * is how a clicked row is mapped back to its CurrentPromotion.
     */
    private List<CurrentPromotion> allGoods;
    private String keywords = "";

    public DishSearchView(Context context) {
        super(context);
        initView();
    }

    public DishSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DishSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnSearchViewListener(OnSearchViewListener onSearchViewListener) {
        this.onSearchViewListener = onSearchViewListener;
    }

    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.layout_dish_search_view, this);
        ButterKnife.bind(this);
        setBackgroundColor(Color.TRANSPARENT);
        // text input, all caps, no suggestions
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        InputMethodUtil.disableShowInput(etSearch);
        keywords = etSearch.getText().toString();

        mCompositeSubscription = new CompositeSubscription();
        allGoods = new ArrayList<>();
        searchLists = new ArrayList<>();
        tempList = new ArrayList<>();
        // The adapter starts empty; rows appear only once refreshList hands it data.
        searchListAdapter = new SearchListAdapter(mContext, new ArrayList<DishSearchBean>());
        listView.setAdapter(searchListAdapter);
        keyboardView.setKeyboardClickListener(this);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text and tells the listener before hiding. setVisibility(GONE) then
                // runs the one-argument override below, which resets the row highlight.
                etSearch.setText("");
                if (onSearchViewListener != null)
                    onSearchViewListener.onHiddenSearchView();
                setVisibility(GONE);
            }
        });
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter consumes both DOWN and UP but acts only on UP, so one press runs one
                // search. Type 1 tells search2 that this came from Enter, so a single match is
                // picked automatically. selectAll lets the next typed key replace the whole
                // keyword.
                if ((keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        etSearch.selectAll();
                        search2(etSearch.getText().toString().trim(), 1, keyCode);
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        etSearch.clearFocus();
                        listView.requestFocus();
                    }
                    return true;
                }
                // Any other key falls through to the field's default handling.
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the clicked row and selects the text, so the next key replaces the
                // keyword.
                searchListAdapter.setSelectPosition(position);
                etSearch.selectAll();
                DishSearchBean searchBean = searchListAdapter.getData().get(position);
                if (searchBean == null) return;
                // The goods record is fetched fresh through CurrentPromotionBiz by the entry's id.
                // A missing record ends the click without telling the listener.
                CurrentPromotion dishInfo = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(searchBean.getId());
                if (dishInfo == null) return;
                boolean isForbid = false;
                // A lock flag of "1" forbids the pick; null or any other value allows it.
                if (dishInfo.getIf_lock_food() != null && dishInfo.getIf_lock_food().equals("1")) {
                    isForbid = true;
                }
                if (!isForbid) {
                    GoodsEstimateEty estimateEty = null;
                    // Stock check. When the shop's IS_OPEN_ESTIMATE_SPECIFICATIONS is 1, the
                    // estimate is found by size id, otherwise by goods id. No estimate record
                    // means no limit. A record with surplus 0 or below forbids the pick, so
                    // surplus 0 blocks and surplus 1 passes.
                    boolean isOpenEstimate = 1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
                    if (isOpenEstimate) {
                        estimateEty = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateBySizeId(searchBean.getSizeId());
                    } else {
                        estimateEty = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateById(searchBean.getId());
                    }
                    if (estimateEty != null && estimateEty.getSurplusNum() <= 0) {
                        isForbid = true;
                    }
                }
                if (isForbid) return;

                if (onSearchViewListener != null) {
                    // The listener gets the goods from allGoods at inPosition rather than the
                    // freshly fetched dishInfo, together with the row position and the row view.
                    onSearchViewListener.onSearchItemClicK(allGoods.get(searchBean.getInPosition()), position, view);
                }
            }
        });
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                etSearch.requestFocus();
            }
        });
    }

    @Override
    public void onKeyboardClick(SearchKeyboardView.KeyboardItem keyboardItem) {
        // Edits the text at the caret as a hardware keyboard would. A typed key first removes any
        // selection, so "AB" fully selected (0..2) plus "C" gives "C". Delete removes a selection
        // if there is one, or else the character before the caret, so "AB" with the caret at 2
        // becomes "A". At caret 0 with no selection, delete(0, 0) changes nothing.
        int start = etSearch.getSelectionStart();
        int end = etSearch.getSelectionEnd();
        Editable editable = etSearch.getText();
        if (!keyboardItem.isDelete()) {
            if (end > start) {
                editable.delete(start, end);
            }
            editable.insert(start, keyboardItem.getTitle());
        } else {
            editable.delete((start == end && start > 0) ? start - 1 : start, end);
        }
        // Every key, delete included, re-runs search2 with type 2, so no automatic pick happens. A
        // field emptied this way shows tempList.
        search2(editable.toString(), 2, 0);
    }

    /**
     * A null list is ignored and the old data is kept. An empty list clears allGoods, and
     * searchLists is then emptied as well.
     */
    public void initSearchData(List<CurrentPromotion> goodsEtyList) {
        if (goodsEtyList != null) {
            allGoods.clear();
            allGoods.addAll(goodsEtyList);
            // The build is asynchronous, so searchLists keeps its old entries until it finishes,
            // and searches started before then run against those old entries.
            initSearchModel(allGoods);
        }
    }

    /**
     * Builds the pinyin / T9 search entries for the goods.
     */
    private void initSearchModel(List<CurrentPromotion> allGoods) {
        // The allGoods list object itself is passed and read on a new thread. The result replaces
        // searchLists on the main thread in onSuccess. A failure lands in an empty onFailure and
        // leaves searchLists as it was.
        Observable.just(allGoods)
                .subscribeOn(Schedulers.newThread())
                .filter(new Func1<List<CurrentPromotion>, Boolean>() {
                    @Override
                    public Boolean call(List<CurrentPromotion> goodsEtyList) {
                        return goodsEtyList != null;
                    }
                })
                .map(new Func1<List<CurrentPromotion>, List<DishSearchBean>>() {
                    @Override
                    public List<DishSearchBean> call(List<CurrentPromotion> goodsEtyList) {
                        List<DishSearchBean> searchList = new ArrayList<DishSearchBean>();
                        if (goodsEtyList != null && goodsEtyList.size() > 0) {
                            for (int i = 0; i < goodsEtyList.size(); i++) {
                                CurrentPromotion goods = goodsEtyList.get(i);
                                // barCode is the T9 form of Jane_search, and stays empty when
                                // Jane_search is empty.
                                String barCode = "";
                                if (!TextUtils.isEmpty(goods.getJane_search())) {
                                    barCode = T9Util.formatStringToT9(goods.getJane_search());
                                }
                                String nameT9 = "", quanpin = "";
                                // A pinyin failure is printed and leaves quanpin and nameT9 empty.
                                // The goods is still added, so it can still match on its other
                                // fields.
                                try {
                                    if (!TextUtils.isEmpty(goods.getName())) {
                                        quanpin = PinyinUtil.getPingYin(goods.getName());
                                        if (!TextUtils.isEmpty(quanpin)) {
                                            nameT9 = T9Util.formatStringToT9(quanpin);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // i is stored as inPosition, the index into the list being built
                                // from, so entries map back to allGoods by position.
                                searchList.add(new DishSearchBean(goods, i, barCode, quanpin, nameT9));
                            }
                        }
                        return searchList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<List<DishSearchBean>>() {
                    @Override
                    protected void onSuccess(List<DishSearchBean> t) {
                        searchLists.clear();
                        searchLists.addAll(t);
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                });
    }


    /**
     * Shows or hides the view for category cid, where -1 means all. super.setVisibility bypasses
     * the one-argument override below, so hiding through this method only resets the highlighted
     * row. Showing clears the text, rebuilds tempList for cid, lists it from the top and focuses
     * the field.
     */
    public void setVisibility(int visibility, long cid) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            etSearch.setText("");
            makeSearchList(cid);
            refreshList(tempList);
            listView.setSelection(0);
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
        } else {
            searchListAdapter.setSelectPosition(-1);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding resets the row highlight and the text. The setText call starts no search, because
        // this class registers no text watcher: searches run only from keys, Enter and
        // changeGoodsType.
        if (visibility != View.VISIBLE) {
            searchListAdapter.setSelectPosition(-1);
            etSearch.setText("");
        }
    }

    /**
     * With cid -1, every entry is copied. With any other cid, an entry is kept when getCid or
     * getSecondId equals cid, so an entry with cid 3 and secondId 12 appears both for 3 and for
     * 12. tempList is a snapshot of searchLists and does not follow a later rebuild until this
     * method runs again.
     */
    private void makeSearchList(long cid) {
        if (cid == -1) {
            tempList.clear();
            tempList.addAll(searchLists);
        } else {
            tempList.clear();
            for (DishSearchBean searchBean : searchLists) {
                if (searchBean.getCid() == cid || searchBean.getSecondId() == cid) {
                    if (!tempList.contains(searchBean))
                        tempList.add(searchBean);
                }
            }
        }
    }

    /**
     * Switches category while the panel is open: tempList is rebuilt for cid, and the panel ends
     * up showing it with an empty field, scrolled to the top.
     */
    public void changeGoodsType(long cid) {
        makeSearchList(cid);
        if (TextUtils.isEmpty(etSearch.getText())) {
            refreshList(tempList);
        } else {
            // Clearing non-empty text re-runs the search with an empty keyword, which then shows
            // tempList.
            etSearch.setText("");
            search2("", 2, 0);
        }
        listView.setSelection(0);
    }

    /**
     * Runs the synchronous search on the calling thread and shows its result.
     */
    private void goSearch(final String keywords) {
        refreshList(search(keywords, searchLists));
    }

    /**
     * Replaces the adapter data. A null or empty list hides the list and shows tvEmpty in its
     * place.
     */
    private void refreshList(List<DishSearchBean> searchList) {
        searchListAdapter.replaseData(searchList);
        if (searchList != null && searchList.size() > 0) {
            listView.setVisibility(VISIBLE);
            tvEmpty.setVisibility(GONE);
        } else {
            listView.setVisibility(GONE);
            tvEmpty.setVisibility(VISIBLE);
        }
    }

    /**
     * Synchronous form of the matching in search2. An empty keyword returns tempList itself, the
     * category subset, while any other keyword scans every entry in searchLists regardless of
     * category.
     */
    private List<DishSearchBean> search(String keywords, List<DishSearchBean> searchLists) {
        if (TextUtils.isEmpty(keywords)) return tempList;
        List<DishSearchBean> searchList = new ArrayList<>();
        DishSearchBean searchBean;
        // search
        for (int i = 0; i < searchLists.size(); i++) {
            searchBean = searchLists.get(i);
            int sortFlag = searchBean.getQuanpin().indexOf(keywords);
            if (sortFlag >= 0) {
                if (!searchList.contains(searchBean)) {
                    searchBean.setSortFlag(sortFlag);
                    searchList.add(searchBean);
                } else {
                    DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                    if (oldBean.getSortFlag() > sortFlag)
                        oldBean.setSortFlag(sortFlag);
                }
            }
            sortFlag = searchBean.getQuanpinCode().indexOf(keywords);
            if (sortFlag >= 0) {
                if (!searchList.contains(searchBean)) {
                    searchBean.setSortFlag(sortFlag);
                    searchList.add(searchBean);
                } else {
                    DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                    if (oldBean.getSortFlag() > sortFlag)
                        oldBean.setSortFlag(sortFlag);
                }
            }
            sortFlag = searchBean.getJianpin().indexOf(keywords);
            if (sortFlag >= 0) {
                if (!searchList.contains(searchBean)) {
                    searchBean.setSortFlag(sortFlag);
                    searchList.add(searchBean);
                } else {
                    DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                    if (oldBean.getSortFlag() > sortFlag)
                        oldBean.setSortFlag(sortFlag);
                }
            }
            sortFlag = searchBean.getJianpinCode().indexOf(keywords);
            if (sortFlag >= 0) {
                if (!searchList.contains(searchBean)) {
                    searchBean.setSortFlag(sortFlag);
                    searchList.add(searchBean);
                } else {
                    DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                    if (oldBean.getSortFlag() > sortFlag)
                        oldBean.setSortFlag(sortFlag);
                }
            }
            sortFlag = searchBean.getInCode().indexOf(keywords);
            if (sortFlag >= 0) {
                if (!searchList.contains(searchBean)) {
                    searchBean.setSortFlag(sortFlag);
                    searchList.add(searchBean);
                } else {
                    DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                    if (oldBean.getSortFlag() > sortFlag)
                        oldBean.setSortFlag(sortFlag);
                }
            }
            sortFlag = searchBean.getBarCode().indexOf(keywords);
            if (sortFlag >= 0) {
                if (!searchList.contains(searchBean)) {
                    searchBean.setSortFlag(sortFlag);
                    searchList.add(searchBean);
                } else {
                    DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                    if (oldBean.getSortFlag() > sortFlag)
                        oldBean.setSortFlag(sortFlag);
                }
            }
        }
        //sort
        Collections.sort(searchList);
        // The list is ordered by DishSearchBean's natural ordering (its compareTo) before it is
        // returned.
        return searchList;
    }

    /**
     * Asynchronous search behind every key press and Enter. Type 1 means Enter; type 2 means a
     * keyboard key or a category change. keyCode is used only by the Enter automatic pick. An
     * empty keyword shows tempList at once. Any other keyword scans every entry of searchLists on
     * a new thread, not only the category subset.
     */
    private void search2(final String keywords, final int type, final int keyCode) {
        mCompositeSubscription.clear();
        if (TextUtils.isEmpty(keywords)) {
            refreshList(tempList);
        } else {
            mCompositeSubscription.add(Observable.just(keywords)
                    .subscribeOn(Schedulers.newThread())
                    .map(new Func1<String, List<DishSearchBean>>() {
                        @Override
                        public List<DishSearchBean> call(String keywords) {
                            List<DishSearchBean> searchList = new ArrayList<>();
                            DishSearchBean searchBean;
                            // search
                            for (int i = 0; i < searchLists.size(); i++) {
                                searchBean = searchLists.get(i);
                                // Uses the same six-field matching and sortFlag rule as search(),
                                // except that a null field is skipped.
                                if (searchBean.getQuanpin() != null) {
                                    int sortFlag = searchBean.getQuanpin().indexOf(keywords);
                                    if (sortFlag >= 0) {
                                        if (!searchList.contains(searchBean)) {
                                            searchBean.setSortFlag(sortFlag);
                                            searchList.add(searchBean);
                                        } else {
                                            DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                                            if (oldBean.getSortFlag() > sortFlag)
                                                oldBean.setSortFlag(sortFlag);
                                        }
                                    }
                                }
                                if (searchBean.getQuanpinCode() != null) {
                                    int sortFlag = searchBean.getQuanpinCode().indexOf(keywords);
                                    if (sortFlag >= 0) {
                                        if (!searchList.contains(searchBean)) {
                                            searchBean.setSortFlag(sortFlag);
                                            searchList.add(searchBean);
                                        } else {
                                            DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                                            if (oldBean.getSortFlag() > sortFlag)
                                                oldBean.setSortFlag(sortFlag);
                                        }
                                    }
                                }
                                if (searchBean.getJianpin() != null) {
                                    int sortFlag = searchBean.getJianpin().indexOf(keywords);
                                    if (sortFlag >= 0) {
                                        if (!searchList.contains(searchBean)) {
                                            searchBean.setSortFlag(sortFlag);
                                            searchList.add(searchBean);
                                        } else {
                                            DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                                            if (oldBean.getSortFlag() > sortFlag)
                                                oldBean.setSortFlag(sortFlag);
                                        }
                                    }
                                }
                                if (searchBean.getJianpinCode() != null) {
                                    int sortFlag = searchBean.getJianpinCode().indexOf(keywords);
                                    if (sortFlag >= 0) {
                                        if (!searchList.contains(searchBean)) {
                                            searchBean.setSortFlag(sortFlag);
                                            searchList.add(searchBean);
                                        } else {
                                            DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                                            if (oldBean.getSortFlag() > sortFlag)
                                                oldBean.setSortFlag(sortFlag);
                                        }
                                    }
                                }
                                if (searchBean.getInCode() != null) {
                                    int sortFlag = searchBean.getInCode().indexOf(keywords);
                                    if (sortFlag >= 0) {
                                        if (!searchList.contains(searchBean)) {
                                            searchBean.setSortFlag(sortFlag);
                                            searchList.add(searchBean);
                                        } else {
                                            DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                                            if (oldBean.getSortFlag() > sortFlag)
                                                oldBean.setSortFlag(sortFlag);
                                        }
                                    }
                                }
                                if (searchBean.getBarCode() != null) {
                                    int sortFlag = searchBean.getBarCode().indexOf(keywords);
                                    if (sortFlag >= 0) {
                                        if (!searchList.contains(searchBean)) {
                                            searchBean.setSortFlag(sortFlag);
                                            searchList.add(searchBean);
                                        } else {
                                            DishSearchBean oldBean = searchList.get(searchList.indexOf(searchBean));
                                            if (oldBean.getSortFlag() > sortFlag)
                                                oldBean.setSortFlag(sortFlag);
                                        }
                                    }
                                }
                            }
                            //sort
                            Collections.sort(searchList);
                            return searchList;
                        }
                    })
                    .unsubscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<List<DishSearchBean>>() {
                        @Override
                        protected void onSuccess(List<DishSearchBean> t) {
                            String str = etSearch.getText().toString();
                            // The result is applied only if the text still matches. Stale results
                            // are dropped, and the auto pick below runs only on an applied result.
                            if (keywords.equals(str)) {
                                refreshList(t);
                            }
                            // Enter with exactly one row picks that row: row 0 is highlighted and
                            // reported with the Enter keyCode in the position argument and the
                            // list's first child as the view.
                            if (type == 1 && keywords.equals(str) && searchListAdapter.getData().size() == 1) {
                                searchListAdapter.setSelectPosition(0);
                                DishSearchBean searchBean = searchListAdapter.getData().get(0);
                                onSearchViewListener.onSearchItemClicK(allGoods.get(searchBean.getInPosition()), keyCode, listView.getChildAt(0));
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                        }
                    }));
        }
    }

    /**
     * onSearchItemClicK fires from row clicks that pass the lock and stock checks, and from the
     * Enter automatic pick. onHiddenSearchView fires only from the cancel button, before the view
     * is hidden.
     */
    public interface OnSearchViewListener {
        /**
         * search list itemClick
         */
        void onSearchItemClicK(CurrentPromotion goods, int position, View view);

        /**
         * hide searchView
         */
        void onHiddenSearchView();
    }
}
