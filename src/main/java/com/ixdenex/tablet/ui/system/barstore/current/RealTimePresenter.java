/*
 * Backs the real-time bar stock screen by loading paged stock lists and per-goods detail lists
 * from the sync API for the currently selected bar. initData builds the pager and BarDataHelper,
 * then loads page one; clickSpecBar, refreshNetData, onRefresh and onLoadMore all funnel into
 * searchByBarCode, which hands rows to the view. The bar code is always read from barHelper, so
 * the bar selection is the state shared by every request. Detail responses are cached per goods id
 * in detailMap, so getDetailCache can answer later without a new request.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixdenex.base.bean.HttpResultList;
import com.ixdenex.base.bean.invoicing.BarGoodsItem;
import com.ixdenex.base.bean.invoicing.BarGoodsSimple;
import com.ixdenex.base.common.utils.PageUtils;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.system.barstore.BarDataHelper;
import com.ixdenex.tablet.ui.system.barstore.CommonCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class RealTimePresenter extends MVPPresenter<RealTimeContact.IView, RealTimeModel>
        implements RealTimeContact.IPresenter {

    /**
     * Pager with page size 20; after each list load it is told how many rows the adapter holds,
     * and onLoadMore asks it which page to request next.
     */
    private PageUtils pageUtils;
    private BarDataHelper barHelper;
    /**
     * Detail rows keyed by goods id, filled only by successful detail requests; a repeat request
     * for the same id overwrites the entry.
     */
    private Map<String, List<BarGoodsItem>> detailMap = new HashMap<>();

    @Override
    protected RealTimeModel createModel() {
        return new RealTimeModel();
    }

    @Override
    protected void initData() {
        pageUtils = new PageUtils();
        pageUtils.setPageSize(20);
        barHelper = new BarDataHelper();
        // The callback hands the bar labels to the view's selector buttons, and is skipped if the
        // view is already gone.
        barHelper.initBarDatas(new CommonCallback<String[]>() {
            @Override
            public void onCallback(String[] str) {
                if (view != null) {
                    view.resetSelectButton(str);
                }
            }
        });
        // First load asks for page one and shows a loading dialog.
        searchByBarCode(barHelper.getCurrentBarCode(), 1, true);
    }

    @Override
    public void clickSpecBar(int position) {
        searchByBarCode(barHelper.getCodeByPos(position), 1, true);
    }

    @Override
    public void findDetailData(final String id, final WeakReference<DetailCallback> callback) {
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shoperId = BaseApp.getInstance().getConfigXml().getShopperId();
        Map<String, Object> map = new ArrayMap<>();
        map.put("barCode", barHelper.getCurrentBarCode());
        map.put("shopId", shoperId);
        map.put("storeId", storeId);
        map.put("goodsId", id);
        addSubscription(ServiceFactory.findApiService(SyncApiService.class)
                        .barRealTimeDetail(map)
                        .map(new Func1<HttpResultList<List<BarGoodsItem>>, List<BarGoodsItem>>() {
                            @Override
                            public List<BarGoodsItem> call(HttpResultList<List<BarGoodsItem>> result) {
                                // A reply marked unsuccessful is turned into an ApiException, so
                                // its message reaches onFailure as a toast instead of onSuccess.
                                if (result.isSuccess()) {
                                    return result.getResultList();
                                } else {
                                    throw new ApiException(result.getMsg());
                                }
                            }
                        }),
                new RxSubscriber<List<BarGoodsItem>>() {
                    @Override
                    protected void onSuccess(List<BarGoodsItem> result) {
                        detailMap.put(id, result);
                        if (callback.get() != null) {
                            callback.get().onCallback(result, id);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public List<BarGoodsItem> getDetailCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return detailMap.get(key);
    }

    @Override
    public void refreshNetData(String barCode) {
        String currentCode = barHelper.getCurrentBarCode();
        // A refresh meant for another bar is ignored; for example, with current bar "A", a call
        // for "B" returns here, while a call for "A" reloads page one. When no bar is selected
        // yet, any code triggers a reload.
        if (!TextUtils.isEmpty(currentCode) && !currentCode.equals(barCode)) {
            return;
        }
        searchByBarCode(currentCode, 1, true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page one without the loading dialog, since the list shows its
        // own indicator.
        searchByBarCode(barHelper.getCurrentBarCode(), 1, false);
    }

    @Override
    public void onLoadMore() {
        // Requests the page PageUtils derived from the row count of the last load, and appends
        // rather than replaces.
        searchByBarCode(barHelper.getCurrentBarCode(), pageUtils.getPage(), false);
    }

    /**
     * Builds the request inside flatMap so shop, store and paging values are read when the
     * subscription runs; pageNow and pageSize are sent as strings, for example "1" and "20".
     */
    private void searchByBarCode(final String barCode, final int page, boolean isShow) {
        addSubscription(Observable.just(barCode)
                        .flatMap(new Func1<String, Observable<HttpResultList<List<BarGoodsSimple>>>>() {
                            @Override
                            public Observable<HttpResultList<List<BarGoodsSimple>>> call(String barCode) {
                                String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
                                String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
                                Map<String, Object> map = new ArrayMap<>();
                                map.put("barCode", barCode);
                                map.put("shopId", shopperId);
                                map.put("storeId", storeId);
                                map.put("pageNow", page + "");
                                map.put("pageSize", pageUtils.getPageSize() + "");
                                return ServiceFactory.findApiService(SyncApiService.class).barRealTimeStock(map);
                            }
                        })
                        .map(new Func1<HttpResultList<List<BarGoodsSimple>>, List<BarGoodsSimple>>() {
                            @Override
                            public List<BarGoodsSimple> call(HttpResultList<List<BarGoodsSimple>> result) {
                                if (result.isSuccess()) {
                                    return result.getResultList();
                                } else {
                                    throw new ApiException(result.getMsg());
                                }
                            }
                        }),
                new RxSubscriber<List<BarGoodsSimple>>(isShow ? view.createLoadingDialog() : null) {
                    @Override
                    protected void onSuccess(List<BarGoodsSimple> result) {
                        // Drops replies for a bar the user has since switched away from, so a slow
                        // response cannot overwrite the list of the newly chosen bar.
                        if (barCode.equals(barHelper.getCurrentBarCode())) {
                            // Page one replaces the adapter contents; any later page is appended.
                            if (page == 1) {
                                view.refresh(result, pageUtils.hasMore(result));
                            } else {
                                view.addDatas(result, pageUtils.hasMore(result));
                            }
                            // Recording the adapter count after the update keeps the next
                            // load-more page in step with what is on screen.
                            pageUtils.setListPage(view.getAdapterDataCount());
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

}
