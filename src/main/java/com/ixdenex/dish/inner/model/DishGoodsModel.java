/*
 * Keeps an in-memory table of dishes and answers keyword searches against it. initSearchModel
 * builds DishSearchBean entries from a promotion list off the main thread and swaps them into
 * searchLists on the main thread. doSearchWithKeyword then scans that same table on a new thread,
 * so it finds nothing until a table has been built. Each entry is matched by searchGoodsRule,
 * which records the earliest match position as a sort flag, and the hits are mapped back to the
 * caller's promotion objects.
 */
package com.ixdenex.dish.inner.model;

import android.text.TextUtils;

import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.dish.bean.DishSearchBean;

import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * description ：云菜品搜索
 */
public class DishGoodsModel {

    /**
     * Shared by both public methods: replaced as a whole by initSearchModel and only read by
     * searches, apart from each bean's sort flag.
     */
    private ArrayList<DishSearchBean> searchLists = new ArrayList<>();

    /**
     * 建立检索表
     */
    public void initSearchModel(List<CurrentPromotion> allData) {
        // The beans are built on a new thread and the finished list is handed to the main thread,
        // so the field is replaced only there.
        Observable.just(allData)
                .subscribeOn(Schedulers.newThread())
                .filter(new Func1<List<CurrentPromotion>, Boolean>() {
                    @Override
                    public Boolean call(List<CurrentPromotion> searchLists) {
                        // A null or empty input emits nothing, so no list reaches the subscriber
                        // and the previous table stays instead of being cleared.
                        if (searchLists == null || searchLists.size() <= 0) return false;
                        return true;
                    }
                }).map(new Func1<List<CurrentPromotion>, List<DishSearchBean>>() {
            @Override
            public List<DishSearchBean> call(List<CurrentPromotion> searchLists) {
                List<DishSearchBean> result = new ArrayList<>();
                if (searchLists != null && searchLists.size() > 0)
                    for (int i = 0; i < searchLists.size(); i++) {
                        CurrentPromotion search = searchLists.get(i);
                        String keyWrode = search.getJane_search();
                        // Each bean keeps its source promotion, its index in allData and the
                        // Jane_search value; the third promotion gets index 2.
                        result.add(new DishSearchBean(search, i, keyWrode));
                    }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<List<DishSearchBean>>() {
                    @Override
                    protected void onSuccess(List<DishSearchBean> loadResults) {
                        // Clearing before addAll means entries from an earlier build never mix
                        // with the new ones.
                        searchLists.clear();
                        searchLists.addAll(loadResults);
                    }

                    // Errors are ignored, so a failed build leaves the old table as it was.
                    @Override
                    protected void onFailure(String errorMessage) {

                    }
                });
    }

    /**
     * 云菜品搜索控件，搜索结果
     */
    public Observable<ArrayList<CurrentPromotion>> doSearchWithKeyword(final String keyword,
                                                                       final List<CurrentPromotion> allData,
                                                                       final GoodsCodeRuleBean goodsCodeRuleBean) {

        // A null or empty keyword returns an empty list at once on the calling thread, without
        // scanning.
        if (TextUtils.isEmpty(keyword)) return Observable.just(new ArrayList<CurrentPromotion>());
        // The scan runs on a new thread and results are delivered on the main thread.
        return Observable
                .just(keyword)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<String, List<DishSearchBean>>() {
                    @Override
                    public List<DishSearchBean> call(String s) {
                        List<DishSearchBean> result = new ArrayList<>();
                        // Only the shared table is scanned, so a promotion missing from the last
                        // build cannot match even if it is in allData.
                        for (DishSearchBean search : searchLists) {
                            // A true result means this item matched by the code rule, so its other
                            // fields are skipped and the scan goes on to the next item.
                            if(searchGoodsRule(s, result, search, goodsCodeRuleBean)){
                                continue;
                            }
                        }
                        // Orders hits by DishSearchBean's natural ordering.
                        Collections.sort(result);
                        return result;
                    }
                }).map(new Func1<List<DishSearchBean>, ArrayList<CurrentPromotion>>() {
                    @Override
                    public ArrayList<CurrentPromotion> call(List<DishSearchBean> result) {
                        ArrayList<CurrentPromotion> searchResult = new ArrayList<>();
                        // Matched ids go into a map so each allData entry is tested by lookup;
                        // only presence matters, so a repeated id is harmless.
                        Map<Long,DishSearchBean> filterData = new HashMap<>();

                        for (DishSearchBean search : result) {
                            filterData.put(search.getId(),search);
                        }

                        // Walks allData in its own order, so the returned list follows allData's
                        // order and holds every promotion whose id matched.
                        for (CurrentPromotion item : allData) {
                            if(filterData.get(item.getId()) != null){
                                searchResult.add(item);
                            }
                        }

                        return searchResult;
                    }
                })
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更改搜索规则
     * @param s
     * @param result
     * @param search
     * @return 按编码规则已有匹配结果时为 true
     */
    private boolean searchGoodsRule(String s, List<DishSearchBean> result, DishSearchBean search, GoodsCodeRuleBean goodsCodeRuleBean) {
        // 商品位置：0 商品 id，1 第三方商品编码，2 内码
        if (goodsCodeRuleBean != null && goodsCodeRuleBean.getGoodsPosition() == 0 && search.getId() != 0){
            // Rule 0 matches the numeric id as text and is skipped for id 0; with keyword "12" and
            // id 3125, "3125".indexOf("12") gives 1, which becomes the sort flag.
            String id = search.getId() + "";
            // indexOf is case-sensitive and gives the first occurrence, so a lower flag means the
            // keyword sits nearer the start.
            int index = id.indexOf(s);
            if (index >= 0) {
                // A bean is added once; if already present its flag can only drop, so it ends as
                // the smallest index over all matched fields.
                if (!result.contains(search)) {
                    search.setSortFlag(index);
                    result.add(search);
                } else {
                    // The flag lives on the shared table bean and stays until a later search
                    // resets it when first adding that bean.
                    DishSearchBean searchFlag = result.get(result.indexOf(search));
                    if (searchFlag.getSortFlag() > index)
                        searchFlag.setSortFlag(index);
                }
            }
            // This checks whether this item matched by the code rule. If it did, its other fields
            // are skipped.
            if (index >= 0)
                return true;
        }else if (goodsCodeRuleBean != null && goodsCodeRuleBean.getGoodsPosition() == 1 && search.getThirdGoodsId() != null){
            // Rule 1 runs the same check against the third-party goods code when it is non-null.
            String id = search.getThirdGoodsId() + "";
            int index = id.indexOf(s);
            if (index >= 0) {
                if (!result.contains(search)) {
                    search.setSortFlag(index);
                    result.add(search);
                } else {
                    DishSearchBean searchFlag = result.get(result.indexOf(search));
                    if (searchFlag.getSortFlag() > index)
                        searchFlag.setSortFlag(index);
                }
            }
            if (index >= 0)
                return true;
        }else if (goodsCodeRuleBean != null &&goodsCodeRuleBean.getGoodsPosition() == 2 && search.getInCode() != null){
            // Rule 2 checks the inner code; on a miss, the inner code is checked again below with
            // the general fields.
            String id = search.getInCode() + "";
            int index = id.indexOf(s);
            if (index >= 0) {
                if (!result.contains(search)) {
                    search.setSortFlag(index);
                    result.add(search);
                } else {
                    DishSearchBean searchFlag = result.get(result.indexOf(search));
                    if (searchFlag.getSortFlag() > index)
                        searchFlag.setSortFlag(index);
                }
            }
            if (index >= 0)
                return true;
        }
        // Reached only when the code-rule branch did not match this item. Each later field can only
        // lower an item's sort flag, never raise it.
        if (search.getJianpin()!= null) {
            // Example: jianpin "gbjd" with keyword "jd" gives flag 2, then an inner code "jd01"
            // lowers it to 0.
            int index = search.getJianpin().indexOf(s);
            if (index >= 0) {
                if (!result.contains(search)) {
                    search.setSortFlag(index);
                    result.add(search);
                } else {
                    DishSearchBean searchFlag = result.get(result.indexOf(search));
                    if (searchFlag.getSortFlag() > index)
                        searchFlag.setSortFlag(index);
                }
            }
        }
        if (search.getJianpinCode()!= null) {
            int index = search.getJianpinCode().indexOf(s);
            if (index >= 0) {
                if (!result.contains(search)) {
                    search.setSortFlag(index);
                    result.add(search);
                } else {
                    DishSearchBean searchFlag = result.get(result.indexOf(search));
                    if (searchFlag.getSortFlag() > index)
                        searchFlag.setSortFlag(index);
                }
            }
        }
        if (search.getInCode()!= null) {
            int index = search.getInCode().indexOf(s);
            if (index >= 0) {
                if (!result.contains(search)) {
                    search.setSortFlag(index);
                    result.add(search);
                } else {
                    DishSearchBean searchFlag = result.get(result.indexOf(search));
                    if (searchFlag.getSortFlag() > index)
                        searchFlag.setSortFlag(index);
                }
            }
        }
        // Bar code is the last field; a match in any of these four fields adds the bean.
        if (search.getBarCode()!= null) {
            int index = search.getBarCode().indexOf(s);
            if (index >= 0) {
                if (!result.contains(search)) {
                    search.setSortFlag(index);
                    result.add(search);
                } else {
                    DishSearchBean searchFlag = result.get(result.indexOf(search));
                    if (searchFlag.getSortFlag() > index)
                        searchFlag.setSortFlag(index);
                }
            }
        }
        // False tells the caller no code-rule match occurred, whether or not the general fields
        // added the bean.
        return false;
    }

}
