package com.ixdenex.tablet.ui.launch.sync;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.NodiscountGoods;
import com.ixdenex.base.bean.ShopCause;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxCauseBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsCookingBiz;
import com.ixdenex.base.storage.bizdao.RelativePromotionBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import calsavel.bean.BoxShopCause;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsCookDataEty;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.RelativePromotion;
import calsavel.bean.SizePromotion;
import calsavel.bean.SortPromotion;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the launch-time data sync. Each step saves one table and, in onCompleted, starts
 * the next one in a fixed chain: goods cooking, no-discount goods, box causes, categories, goods
 * sizes, goods-to-category links, then goods packages. Later steps read rows that earlier steps
 * wrote, so keep this order when adding or moving a step.
 */
public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel>
        implements DataSyncContract.IPresenter {


    private CloudLoginMessage loginMessage;
    private Map<String, Object> shopperParams = new HashMap<>();
    private Map<String, Object> loginParams = new HashMap();
    private Map<String, Object> updataDisCountGoodsParams = new HashMap();
    /**
     * Maps each outcome key ("success" or "failure") to the module names that ended that way. Each
     * step adds its name under one key, so together the lists show how the whole run went.
     */
    private Map<String, List<String>> syncResult = new HashMap<>();


    /**
     * Step 1 of the chain. Downloads cooking options for the current shop and app version and
     * replaces the stored GoodsCooking rows. The next step starts whether this one succeeds or
     * fails.
     */
    public void getGoodsCookingDetails() {
        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>();
            String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
            String shopperPid = BaseApp.getInstance().getShopperDetail().getShopper_id();
            params.put("shopId", shopperId);
            params.put("storeId", shopperPid);
            params.put("version", VersionUtil.getVersionCode(BaseApp.context));
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "getGoodsCookingDetails");
            Observable<List<GoodsCookingEty>> map = service.getGoodsCookingDetails(params).map(new Func1<HttpResult<GoodsCookDataEty>, List<GoodsCookingEty>>() {
                @Override
                public List<GoodsCookingEty> call(HttpResult<GoodsCookDataEty> goodsCookDataEtyHttpResult) {
                    // The table is cleared before the response is checked, so a null response or
                    // null data leaves it empty.
                    IManager.ManagerFactory.getService(GoodsCookingBiz.class).deleteAllGoodsCooking();
                    if (goodsCookDataEtyHttpResult == null) {
                        return new ArrayList<GoodsCookingEty>();
                    }
                    if (goodsCookDataEtyHttpResult.getData() == null) {
                        return new ArrayList<GoodsCookingEty>();
                    }
                    List<GoodsCookingEty> goodsCooking = goodsCookDataEtyHttpResult.getData().getGoods_cooking();
                    // Indexes the base cooking entries by uuid. The goods-specific entries can
                    // then copy their display name from the entry their cooking_uuid points to.
                    Map<Object, GoodsCookingEty> map = new HashMap<Object, GoodsCookingEty>();
                    for (GoodsCookingEty cooking : goodsCooking) {
                        map.put(cooking.getUuid(), cooking);
                    }
                    List<GoodsCookingEty> goods_cooking = goodsCookDataEtyHttpResult.getData().getRel_goods_cooking();
                    for (GoodsCookingEty cooking : goods_cooking) {
                        GoodsCookingEty cookingEty = map.get(cooking.getCooking_uuid());
                        // A relation whose cooking_uuid has no matching base entry keeps its own
                        // name.
                        if (cookingEty != null) {
                            cooking.setName(cookingEty.getName());
                        }
                    }
                    // Base entries and relation entries are saved together in a single table.
                    List<GoodsCookingEty> cookingEtyList = new ArrayList<GoodsCookingEty>();
                    cookingEtyList.addAll(goodsCooking);
                    cookingEtyList.addAll(goods_cooking);
                    if (DataUtil.isEmpty(cookingEtyList)) {
                        return new ArrayList<GoodsCookingEty>();
                    }
                    IManager.ManagerFactory.getService(GoodsCookingBiz.class).batchSaveGoodsCooking(cookingEtyList);
                    return cookingEtyList;

                }
            });
            addSubscription(map, new RxSubscriber<List<GoodsCookingEty>>() {
                @Override
                protected void onSuccess(List<GoodsCookingEty> goodsCookingEties) {
                    // Recorded under the "CurrentPromotion" module name, not under a name of its
                    // own.
                    syncStateMessage("success", "CurrentPromotion");
                    String string = BaseApp.getInstance().getString(R.string.text_goods_cook);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string, string_data_sync_type_goods, "CurrentPromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "CurrentPromotion");
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods);
                    String string = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_type_goods);
                    sycnDataInfo(3, string_data_sync_type_goods, string, "CurrentPromotion", msg, false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncdisCountGoods(false);
                }
            });
        } else {
            // When isSyncData(3) is false, the step counts as a success and the chain moves on
            // without a request.
            syncStateMessage("success", "CurrentPromotion");
            syncData("");
            syncdisCountGoods(false);
        }

    }

    /**
     * Both keys must already hold a list before any step runs. A missing key makes get return null
     * and the add call throws.
     */
    private void syncStateMessage(String state, String module) {
        syncResult.get(state).add(module);
    }

    /**
     * Step 2 of the chain. When isAlone is true, only this step runs and the chain stops after it.
     */
    public void syncdisCountGoods(final boolean isAlone) {
        if (isSyncData(3)) {
            DataSyncModel model = (DataSyncModel) this.model;
            Observable<NodiscountGoods> observable = model.syncdiscountGoods(updataDisCountGoodsParams);
            Observable<NodiscountGoods> observable1 = observable.map(new Func1<NodiscountGoods, NodiscountGoods>() {
                @Override
                public NodiscountGoods call(NodiscountGoods nodiscountGoods) {
                    // A null response is passed on as null and nothing is stored. An empty goods
                    // list also changes nothing.
                    if (nodiscountGoods == null) {
                        return null;
                    }
                    List<NodiscountGoods.GoodsListBean> goodsList = nodiscountGoods.getGoods_list();
                    if (DataUtil.isEmpty(goodsList)) {
                        return nodiscountGoods;
                    }
                    // A set collapses repeated goods ids, so each promotion is looked up only
                    // once.
                    Set<Long> goodsIds = new HashSet<>();
                    for (NodiscountGoods.GoodsListBean nodiscountGoods1 : goodsList) {
                        goodsIds.add(nodiscountGoods1.getGoods_id());
                    }
                    List<CurrentPromotion> currentPromotionList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findPromotionList(goodsIds);
                    // Marks the stored promotion of every listed goods item with is_discount 1.
                    // Promotions for goods not in the list are left as they are.
                    for (CurrentPromotion currentPromotion : currentPromotionList) {
                        currentPromotion.setIs_discount(1);
                    }
                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(currentPromotionList);
                    return nodiscountGoods;
                }
            });

            addSubscription(observable1, new RxSubscriber<NodiscountGoods>() {
                @Override
                protected void onSuccess(NodiscountGoods nodiscountGoods) {
                    syncStateMessage("success", "NodiscountGoods");
                    String string = BaseApp.getInstance().getString(R.string.string_data_sync_discountgoods);
                    String module = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string, module, "NodiscountGoods", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "NodiscountGoods");
                    String string = BaseApp.getInstance().getString(R.string.string_data_sync_discountgoods);
                    String string1 = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string);
                    sycnDataInfo(3, string, string1, "NodiscountGoods", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncBoxCause(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "NodiscountGoods");
            syncData("");
            syncBoxCause(false);
        }

    }

    /**
     * Downloads box causes for the logged-in shop. When loginMessage is null, both ids are sent as
     * empty strings.
     */
    public void syncBoxCause(final boolean isAlone) {
        if (isSyncData(3)) {
            String shopperId = "";
            String shopperPid = "";
            if (loginMessage != null) {
                shopperId = loginMessage.getShopperId();
                shopperPid = loginMessage.getShopperPId();
            }
            Observable<ShopCause> observable = ((DataSyncModel) model).syncBoxCause(shopperId, shopperPid);
            addSubscription(observable, new RxSubscriber<ShopCause>() {
                @Override
                protected void onSuccess(final ShopCause result) {
                    // The local table is cleared only when the response has items. An empty or
                    // null item list leaves the old rows in place, unlike the other steps, which
                    // clear first.
                    if (result.mItemList != null && result.mItemList.size() > 0) {
                        //先删除数据库的
                        final List<BoxShopCause> boxShopCauseList = new ArrayList<>();
                        try {
                            IManager.ManagerFactory.getService(BoxCauseBiz.class).deleteAllBoxShopCause();
                            // Rows are built on the io scheduler and saved on the main thread.
                            // This runs apart from the outer subscription, so "success" is
                            // recorded and the chain moves on before the save finishes.
                            Observable.just(1).map(new Func1<Integer, List<BoxShopCause>>() {
                                @Override
                                public List<BoxShopCause> call(Integer integer) {
                                    for (int index = 0; index < result.mItemList.size(); index++) {
                                        BoxShopCause boxShopCause = new BoxShopCause();
                                        boxShopCause.setShop_id(String.valueOf(result.mItemList.get(index).mShopId));
                                        boxShopCause.setStore_id(String.valueOf(result.mItemList.get(index).mStoreId));
                                        boxShopCause.setCause_id(String.valueOf(result.mItemList.get(index).mCauseId));
                                        boxShopCause.setSort(String.valueOf(result.mItemList.get(index).mSort));
                                        boxShopCause.setCreate_time(result.mItemList.get(index).mCreateTime);
                                        boxShopCause.setCause_des(result.mItemList.get(index).mCauseDes);
                                        // Inserting at index keeps the saved list in the same
                                        // order as the response.
                                        boxShopCauseList.add(index, boxShopCause);
                                    }
                                    return boxShopCauseList;
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<BoxShopCause>>() {
                                @Override
                                public void call(List<BoxShopCause> result) {
                                    try {
                                        IManager.ManagerFactory.getService(BoxCauseBiz.class).saveAllBoxShopCause(result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This step records "success" even when there were no items or the save threw,
                    // because those exceptions are caught above.
                    syncStateMessage("success", "BoxCause");
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "BoxCause");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        findAllCategoryRef(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "BoxCause");
            syncData("");
            findAllCategoryRef(false);
        }

    }

    /**
     * Step 4 of the chain. Replaces SortPromotion with a two-level category tree taken from the
     * response.
     */
    public void findAllCategoryRef(final boolean isAlone) {
        if (isSyncData(3)) {
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class);
            Observable<List<Assortment>> observable = service.findAllCategoryRef(shopperParams);
            Observable<List<Assortment>> map = observable.map(new Func1<List<Assortment>, List<Assortment>>() {
                @Override
                public List<Assortment> call(List<Assortment> assortments) {
                    // The table is cleared before the empty check, so an empty or null response
                    // leaves no categories.
                    IManager.ManagerFactory.getService(SortPromotionBiz.class).deleteAllSortPromotion();
                    if (assortments == null || assortments.size() == 0) {
                        return assortments;
                    }
                    Iterator<Assortment> iterator = assortments.iterator();
                    List<SortPromotion> firstSorts = new ArrayList<>();
                    List<SortPromotion> secondSorts = new ArrayList<>();
                    while (iterator.hasNext()) {
                        Assortment assortment = iterator.next();
                        SortPromotion sortPromotion = new SortPromotion();
                        sortPromotion.setId(assortment.getId());
                        sortPromotion.setCategoryDeep(assortment.getCategoryDeep());
                        sortPromotion.setName(assortment.getName());
                        sortPromotion.setIs_discount(assortment.getIs_discount());
                        sortPromotion.setImagePath(assortment.getImagePath());
                        sortPromotion.setSortCode(assortment.getSortCode());
                        // Top-level categories are stored with deep 0 and no categoryId.
                        sortPromotion.setDeep(0);
                        firstSorts.add(sortPromotion);
                        if (assortment.getSubList() != null && assortment.getSubList().size() > 0) {
                            for (Assortment.SubListBean categoryBean : assortment.getSubList()) {
                                SortPromotion sortPromotion1 = new SortPromotion();
                                sortPromotion1.setId(categoryBean.getId());
                                sortPromotion1.setCategoryDeep(categoryBean.getCategoryDeep());
                                sortPromotion1.setName(categoryBean.getName());
                                sortPromotion1.setIs_discount(categoryBean.getIs_discount());
                                sortPromotion1.setSortCode(categoryBean.getSortCode());
                                sortPromotion1.setDeep(categoryBean.getDeep());
                                sortPromotion1.setImagePath(categoryBean.getImagePath());
                                // A sub-category keeps its parent's id in categoryId.
                                // syncGoodsRelevanceCategory reads this to find the parent
                                // category.
                                sortPromotion1.setCategoryId(assortment.getId());
                                secondSorts.add(sortPromotion1);
                            }
                        }
                    }
                    // Parents are saved before children. Only two levels are read, and any deeper
                    // sublists are ignored.
                    IManager.ManagerFactory.getService(SortPromotionBiz.class).batchSaveSortPromotion(firstSorts);
                    IManager.ManagerFactory.getService(SortPromotionBiz.class).batchSaveSortPromotion(secondSorts);
                    return assortments;
                }
            });
            addSubscription(map, new RxSubscriber<List<Assortment>>() {
                @Override
                protected void onSuccess(List<Assortment> assortments) {
                    syncStateMessage("success", "SortPromotion");
                    String string_data_sync_sort = BaseApp.getInstance().getString(R.string.string_data_sync_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string_data_sync_sort, string_data_sync_type_goods, "SortPromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "SortPromotion");
                    String string_data_sync_sort = BaseApp.getInstance().getString(R.string.string_data_sync_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_sort);
                    sycnDataInfo(3, string_data_sync_sort, string_data_sync_type_goods, "SortPromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsSize(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "SortPromotion");
            syncData("");
            syncGoodsSize(false);
        }

    }

    /**
     * Step 5 of the chain. Replaces SizePromotion with the size rows whose goods have a current
     * promotion.
     */
    public void syncGoodsSize(final boolean isAlone) {
        if (isSyncData(3)) {
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class);
            Observable<List<SizePromotion>> listObservable = service.syncGoodsSize(loginParams);
            Observable<List<SizePromotion>> observable = listObservable.map(new Func1<List<SizePromotion>, List<SizePromotion>>() {
                @Override
                public List<SizePromotion> call(List<SizePromotion> sizePromotions) {
                    // The table is cleared before the empty check, so an empty or null response
                    // leaves it empty.
                    IManager.ManagerFactory.getService(SizePromotionBiz.class).deleteAllSizePromotion();
                    if (sizePromotions == null || sizePromotions.size() == 0) {
                        return sizePromotions;
                    }
                    Iterator<SizePromotion> iterator = sizePromotions.iterator();
                    List<SizePromotion> temp = new ArrayList<>();
                    while (iterator.hasNext()) {
                        SizePromotion sizePromotion = iterator.next();
                        // This does one database lookup per size row. Rows whose goods have no
                        // current promotion are not saved.
                        CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(sizePromotion.getGid());
                        if (currentPromotion != null) {
                            temp.add(sizePromotion);
                        }
                    }
                    IManager.ManagerFactory.getService(SizePromotionBiz.class).batchSaveSizePromotion(temp);
                    // The full response is returned, not the filtered list, so subscribers see
                    // rows that were not saved.
                    return sizePromotions;
                }
            });
            addSubscription(observable, new RxSubscriber<List<SizePromotion>>() {
                @Override
                protected void onSuccess(List<SizePromotion> sizePromotions) {
                    syncStateMessage("success", "SizePromotion");
                    String string_data_sync_size = BaseApp.getInstance().getString(R.string.string_data_sync_size);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string_data_sync_size, string_data_sync_type_goods, "SizePromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "SizePromotion");
                    String string_data_sync_size = BaseApp.getInstance().getString(R.string.string_data_sync_size);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_size);
                    sycnDataInfo(3, string_data_sync_size, string_data_sync_type_goods, "SizePromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsRelevanceCategory(false);
                    }
                }


            });
        } else {
            syncStateMessage("success", "SizePromotion");
            syncData("");
            syncGoodsRelevanceCategory(false);
        }
    }

    /**
     * Rewrites category fields on stored current promotions using SortPromotion rows. It must run
     * after findAllCategoryRef in the same chain, or the category lookups find nothing and every
     * link is skipped.
     */
    public void syncGoodsRelevanceCategory(final boolean isAlone) {
        if (isSyncData(3)) {
            Observable<List<RelativePromotion>> observable = ((DataSyncModel) model).syncGoodsRelevanceCategory(loginParams);
            Observable<List<RelativePromotion>> observable1 = observable.map(new Func1<List<RelativePromotion>, List<RelativePromotion>>() {
                @Override
                public List<RelativePromotion> call(List<RelativePromotion> relativePromotions) {
                    IManager.ManagerFactory.getService(RelativePromotionBiz.class).deleteAllRelativePromotion();
                    if (relativePromotions == null || relativePromotions.size() == 0) {
                        return relativePromotions;
                    }
                    Iterator<RelativePromotion> iterator = relativePromotions.iterator();
                    List<CurrentPromotion> currentPromotions = new ArrayList<>();
                    while (iterator.hasNext()) {
                        // One bad link is logged and skipped so the rest of the list still gets
                        // processed.
                        try {
                            RelativePromotion relativePromotion = iterator.next();
                            // Only links whose category level is null, 0 or 1 update a promotion.
                            // Other links are still saved to RelativePromotion below, but they do
                            // not touch CurrentPromotion.
                            if (relativePromotion.getCategory_level() == null || relativePromotion.getCategory_level() == 1 || relativePromotion.getCategory_level() == 0) {
                                CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(relativePromotion.getGid());
                                if (currentPromotion == null) {
                                    // Goods with no current promotion, or links to a category that
                                    // was not synced, are dropped from the promotion update.
                                    continue;
                                }
                                SortPromotion sortPromotion = IManager.ManagerFactory.getService(SortPromotionBiz.class).findSortPromotionById(relativePromotion.getCid());
                                if (sortPromotion == null) {
                                    continue;
                                }
                                // A depth-1 category is top level, so it fills both cid and
                                // secondCid. A deeper category takes cid from the parent id that
                                // findAllCategoryRef stored in categoryId. For example, a link to
                                // sub-category 12 under parent 3 gives cid 3 and secondCid 12.
                                if (sortPromotion.getCategoryDeep() == 1) {
                                    currentPromotion.setCid(relativePromotion.getCid());
                                    currentPromotion.setSecondCid(relativePromotion.getCid());
                                } else {
                                    currentPromotion.setCid(sortPromotion.getCategoryId());
                                    currentPromotion.setSecondCid(relativePromotion.getCid());
                                }
                                currentPromotions.add(currentPromotion);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Matched promotions are saved first, then the full link list is saved exactly
                    // as received.
                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(currentPromotions);
                    IManager.ManagerFactory.getService(RelativePromotionBiz.class).batchSaveRelativePromotion(relativePromotions);
                    return relativePromotions;
                }
            });
            addSubscription(observable1, new RxSubscriber<List<RelativePromotion>>() {
                @Override
                protected void onSuccess(List<RelativePromotion> relativePromotions) {
                    syncStateMessage("success", "RelativePromotion");
                    String string_data_sync_goods_sort = BaseApp.getInstance().getString(R.string.string_data_sync_goods_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string_data_sync_goods_sort, string_data_sync_type_goods, "RelativePromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "RelativePromotion");
                    String string_data_sync_goods_sort = BaseApp.getInstance().getString(R.string.string_data_sync_goods_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_goods_sort);
                    sycnDataInfo(3, string_data_sync_goods_sort, string_data_sync_type_goods, "RelativePromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsPackage(false);
                    }
                }
            });

        } else {
            syncStateMessage("success", "RelativePromotion");
            syncData("");
            syncGoodsPackage(false);
        }
    }

}
