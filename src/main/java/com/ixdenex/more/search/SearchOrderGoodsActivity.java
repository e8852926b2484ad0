/*
 * Lets the user pick one goods item by typing, then fetches the orders that contain it and shows
 * them in a five-column grid. Each text change runs a keyword search on an IO thread over the
 * current promotions loaded once for this machine, and the main thread lists the matches as
 * suggestions. Tapping a suggestion fills the box and records it in mCurrentPromotion. The search
 * button proceeds only while that selection is set: it sends the item id through
 * ViceMachineService, parses the JSON reply and fills either the result grid or the empty layout.
 */
package com.ixdenex.more.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.QueryOrderByGoodsItem;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.dish.inner.model.DishGoodsModel;
import com.ixdenex.more.bean.SearchOrderGoodsBean;
import com.ixdenex.more.search.adapter.OrderGoodsNameAdapter;
import com.ixdenex.more.search.adapter.SearchOrderGoodsAdapter;
import com.ixdenex.more.search.util.SearchOrderGoodsMap;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One onClick handles the back, search and clear views, since all three register this activity as
 * their listener in updateView.
 */
public class SearchOrderGoodsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.search_edittext_linear)
    LinearLayout mSearchEdittextLinear;
    @BindView(com.ixdenex.tablet.R.id.et_search_name)
    EditText mSearchEditText;
    @BindView(com.ixdenex.tablet.R.id.iv_clear)
    ImageView mClearEdit;
    @BindView(com.ixdenex.tablet.R.id.tv_search)
    TextView mTextSearch;
    @BindView(com.ixdenex.tablet.R.id.ll_search_result)
    LinearLayout mLayoutResult;
    @BindView(com.ixdenex.tablet.R.id.ll_search_empty)
    LinearLayout mLayoutEmpty;
    @BindView(com.ixdenex.tablet.R.id.order_count_tv)
    TextView mSearchCount;
    @BindView(com.ixdenex.tablet.R.id.order_have_goods_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(com.ixdenex.tablet.R.id.ll_search_goods_name)
    LinearLayout mLayoutSearchGoodsName;
    @BindView(com.ixdenex.tablet.R.id.goods_name_recyclerview)
    RecyclerView mGoodsNameRecyclerView;

    private SearchOrderGoodsAdapter mSearchAdapter;
    /**
     * Rows shown in the order grid, rebuilt by searchAction from each reply.
     */
    private List<SearchOrderGoodsBean> searchResultList;
    /**
     * All current promotions for this machine id, loaded once in updateView and used as the search
     * pool for every keystroke, so later changes to stored promotions are not seen until the
     * activity is recreated.
     */
    private List<CurrentPromotion> goodsList;
    /**
     * Suggestions from the latest keyword search; suggestion clicks index into this list, so it
     * must hold what the suggestion adapter was last given.
     */
    private List<CurrentPromotion> goodsNameList;


    /**
     * Set only by tapping a suggestion. It is cleared by the clear icon and by any edit that
     * leaves text other than its name, so a search always queries the item shown.
     */
    private CurrentPromotion mCurrentPromotion;
    private DishGoodsModel mDishGoodsModel;

    /**
     * Last text that was searched; the watcher compares against it so text set to its current
     * value does not search again.
     */
    private String keywords = "";

    /**
     * Holds network subscriptions passed to BaseApp.viceNetworkRequest; onDestroy clears it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private OrderGoodsNameAdapter mOrderGoodsNameAdapter;

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_search_order_goods;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_search_choose_dishes));

        llActivityBack.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the result area's space reserved before the first
        // search.
        mLayoutResult.setVisibility(View.INVISIBLE);
        mTextSearch.setOnClickListener(this);
        mClearEdit.setOnClickListener(this);
        mClearEdit.setVisibility(View.GONE);

        mSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mSearchEditText.getText())) {
                        mClearEdit.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Losing focus, for example through loseFocus, hides both the keyboard and the
                    // clear icon.
                    InputMethodUtil.hideSoftInput(mSearchEditText);
                    mClearEdit.setVisibility(View.GONE);
                }
            }
        });

        mSearchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The binding sets this field to null on unbind, so the delayed task checks for
                // null in case the activity is gone within the 200 ms.
                if (mSearchEditText != null) {
                    InputMethodUtil.showSoftInput(mSearchEditText);
                }
            }
        }, 200);

        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        CurrentPromotionBiz currentPromotionBiz = IManager.ManagerFactory.getService(CurrentPromotionBiz.class);
        goodsList = currentPromotionBiz.findALLCurrentPromotion(machineId);

        mDishGoodsModel = new DishGoodsModel();
        // The model is prepared with the same list that searchGoodsName later passes to each
        // search.
        mDishGoodsModel.initSearchModel(goodsList);

        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    mClearEdit.setVisibility(View.VISIBLE);
                } else {
                    mClearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the selection only while the text equals its name: after tapping "Tea" the
                // text is "Tea" and the selection stays, but deleting one letter leaves "Te" and
                // clears it.
                if (mCurrentPromotion != null && !s.toString().equals(mCurrentPromotion.getName())) {
                    mCurrentPromotion = null;
                }
                // Typing "a" then deleting it searches twice, once with "a" and once with the
                // empty string, since "" differs from the stored "a".
                if (!keywords.equals(s.toString())) {
                    keywords = s.toString();
                    searchGoodsName(keywords, goodsList);
                }
            }
        });

        goodsNameList = new ArrayList<>();
        OnRecyclerItemClickListener onRecyclerItemClickListener = new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // A click that arrives before any suggestions exist is ignored rather than
                // indexing an empty list.
                if (goodsNameList == null || goodsNameList.size() <= 0) {
                    return;
                }
                mCurrentPromotion = goodsNameList.get(position);
                if (mCurrentPromotion != null) {
                    // setText fires the watcher with text equal to the name, so the selection just
                    // set survives, and a new suggestion search runs on the full name; the cursor
                    // then moves to the end, for a 5-letter name to index 5.
                    mSearchEditText.setText(mCurrentPromotion.getName());
                    mSearchEditText.setSelection(mCurrentPromotion.getName().length());
                }
            }
            @Override
            public void onRecyclerItemClick(int position, View view) {}
            @Override
            public void onRecyclerLongItemClick(int position) {}
        };

        mOrderGoodsNameAdapter = new OrderGoodsNameAdapter(this, onRecyclerItemClickListener);
        // Starts empty; initGoodsNameMap fills the list and shows the suggestion container once a
        // search returns matches.
        mOrderGoodsNameAdapter.replaceData(goodsNameList);
        mGoodsNameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mGoodsNameRecyclerView.setAdapter(mOrderGoodsNameAdapter);

        searchResultList = new ArrayList<>();
        mSearchAdapter = new SearchOrderGoodsAdapter(this);
        mSearchAdapter.replaceData(searchResultList);

        // Five columns with y20 spacing between cells and none on the outer edges.
        int spanCount = 5;
        int spacing = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y20);
        boolean includeEdge = false;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mRecyclerView.setAdapter(mSearchAdapter);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.ixdenex.yhz.dinner.R.id.ll_activity_back) {
            finish();
        } else if (id == com.ixdenex.tablet.R.id.tv_search) { //搜索
            doSearchAction();
        } else if (id == com.ixdenex.tablet.R.id.iv_clear) { //清空输入框
            // setText("") also fires the watcher, which hides the clear icon and searches with the
            // empty string.
            mSearchEditText.setText("");
            mCurrentPromotion = null;
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard and drops pending network subscriptions before the base class tears
        // down, so their callbacks do not reach views after destruction.
        InputMethodUtil.hideSoftInput(mActivity);
        unSubscribe();
        super.onDestroy();
    }

    public void searchGoodsName(String keywords, List<CurrentPromotion> searchLists) {
        // The first observeOn puts the flatMap, and so doSearchWithKeyword, on an IO thread; the
        // later observeOn moves the result back to the main thread.
        Observable.just(true)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<ArrayList<CurrentPromotion>>>() {
                    @Override
                    public Observable<ArrayList<CurrentPromotion>> call(Boolean flag) {
                        return mDishGoodsModel.doSearchWithKeyword(keywords, searchLists, null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ArrayList<CurrentPromotion>>() {
                    @Override
                    protected void onSuccess(ArrayList<CurrentPromotion> goods) {
                        // Runs on the main thread, as it changes view visibility and adapter data.
                        initGoodsNameMap(goods);
                    }

                    @Override
                    protected void onFailure(String error) {

                    }
                });
    }

    /**
     * Refills goodsNameList in place instead of replacing it, so the click listener and the
     * adapter keep reading the same list; an empty or null result hides the suggestion container.
     */
    private void initGoodsNameMap(ArrayList<CurrentPromotion> goods) {
        if (goodsNameList == null) {
            goodsNameList = new ArrayList<>();
        }
        if (goodsNameList.size() > 0) {
            goodsNameList.clear();
        }

        if (goods != null && goods.size() > 0) {
            for (CurrentPromotion goodsItem : goods) {
                goodsNameList.add(goodsItem);
            }
        }

        if (goodsNameList == null || goodsNameList.size() <= 0) {
            mLayoutSearchGoodsName.setVisibility(View.GONE);
            return;
        }
        mLayoutSearchGoodsName.setVisibility(View.VISIBLE);
        mOrderGoodsNameAdapter.replaceData(goodsNameList);
    }

    /**
     * Needs both non-empty text and a tapped suggestion; typing "Tea" without tapping it shows the
     * same toast as an empty box.
     */
    private void doSearchAction() {
        String ordering = mSearchEditText.getText().toString();
        if (TextUtils.isEmpty(ordering)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_select_product_search));
            return;
        }
        if (mCurrentPromotion != null) {
            // Moving focus away first hides the keyboard through the edit text's focus listener
            // before the request starts.
            loseFocus();
            queryOrderGoodsFromMain(mCurrentPromotion.getId());
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_select_product_search));
        }
    }

    /**
     * A null or empty reply shows the empty layout; otherwise every item passes through the
     * SearchOrderGoodsMap singleton, and the values of its map become the grid rows.
     */
    public void searchAction(List<QueryOrderByGoodsItem> searchList) {
        if (searchList != null && searchList.size() > 0) {
            searchResultList.clear();
            for (final QueryOrderByGoodsItem info : searchList) {
                SearchOrderGoodsMap.getInstance().addSearchOrderGoodsMap(info);
            }
            Iterator iter = SearchOrderGoodsMap.getInstance().getMap().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry element = (Map.Entry) iter.next();
                SearchOrderGoodsBean searchOrderGoodsBean = (SearchOrderGoodsBean) element.getValue();
                searchResultList.add(searchOrderGoodsBean);
            }

            // Cleared only after its values are copied into searchResultList, so entries from this
            // reply are not mixed into the next one.
            SearchOrderGoodsMap.getInstance().clearSearchOrderGoodsMap();

            if (searchResultList == null || searchResultList.size() <= 0) {
                searchResultList.clear();
                mLayoutResult.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                return;
            }
            mLayoutResult.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            // The count shown is the number of rows built from the map, which can differ from the
            // number of items in the reply.
            mSearchCount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_total_order_num, String.valueOf(searchResultList.size())));
            mSearchAdapter.replaceData(searchResultList);

        } else {
            searchResultList.clear();
            mLayoutResult.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void queryOrderGoodsFromMain(Long goodsId) {
        Map requestMap = new HashMap<String, Object>();
        // Fixed request codes sent with every query, together with the selected item id.
        requestMap.put("classCode", 20001);
        requestMap.put("code", 2030);
        requestMap.put("goodsId", goodsId);

        Observable<String> queryOrderGoodsFromMain = ServiceFactory.findApiService(ViceMachineService.class).queryOrderGoodsFromMain(requestMap);
        BaseApp.viceNetworkRequest(mCompositeSubscription, queryOrderGoodsFromMain, new Action1<String>() {
            @Override
            public void call(String strResponse) {
                // The reply string is parsed as a JSON array; searchAction accepts the list even
                // when null.
                List<QueryOrderByGoodsItem> failList = JSON.parseArray(strResponse, QueryOrderByGoodsItem.class);
                searchAction(failList);
            }
        }, new Action1<String>() {
            @Override
            public void call(String strResponse) {
                // A failed query is only logged, so the previous results stay on screen.
                NorlaRixLogger.getLogger().logService("SearchOrderGoodsActivity$queryOrderGoodsFromMain", "副机查询主机已点菜失败：" + strResponse);
            }
        });
    }

    /**
     * The container is made focusable first so requestFocus can take focus from the edit text.
     */
    public void loseFocus() {
        mSearchEdittextLinear.setFocusable(true);
        mSearchEdittextLinear.setFocusableInTouchMode(true);
        mSearchEdittextLinear.requestFocus();
    }

    protected void unSubscribe() {
        // clear() cancels the held subscriptions but leaves the composite usable for later
        // requests.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

}
