/*
 * Loads the ordering screen's goods catalogue for an MVP view and keeps its selection counts, lock
 * state and sell-out state in step. querySecondSortDishPage builds the category list. On an Rx
 * chain it then joins the goods with promotion prices, required properties, locks, estimates,
 * sizes and cooking options, and buckets them by category id into a LongSparseArray that is handed
 * to the view. Several later calls take the Assortment and CurrentPromotion objects produced
 * there, change them in place and ask the view or adapter to redraw. Lock changes go to the server
 * through batchLockFood, to other machines through sendLockDataToRemote, and into the local
 * database through updateGoodsLock.
 */
package com.ixdenex.dish.inner.presenter;

import android.util.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MessageBean;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.GnwayApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsCookingBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;
import com.ixdenex.base.storage.bizdao.GoodsPrivatePropBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.adapter.DishSecondSortAdapter;
import com.ixdenex.dish.inner.model.DishGoodsModel;
import com.ixdenex.dish.inner.view.IDishGoodsView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.GoodsPrivatePropEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.SizePromotion;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 菜品列表
 */

public class DishGoodsPresenter extends MVPPresenter<IDishGoodsView, DishGoodsModel> {

    /**
     * refreshGoodsNum compares sub-category names against this text, and an entry whose name
     * equals it never has its selection count changed.
     */
    public static final String ALL_GOODS = "全部";

    //标志是否有菜品（新：判断是否有品）
    public boolean HAVE_GOODS = true;

    /**
     * Holds estimates only while the load chain runs. It is a field so that the anonymous network
     * callback can assign it, which an inner class cannot do to a non-final local. It is reset to
     * null before the fetch and again after grouping.
     */
    private List<GoodsEstimateEty> tempEstimateList;

    /**
     * Both searching and the search data set up after each load go through the model created here.
     */
    @Override
    protected DishGoodsModel createModel() {
        return new DishGoodsModel();
    }

    @Override
    protected void initData() {
    }

    /**
     * Shows a loading dialog, then builds the category list and the goods-by-category map and
     * delivers both to the view; either subscriber callback hides the dialog. The two maps run in
     * order, so the first has filled sortList before the second reads it to create buckets.
     */
    public void querySecondSortDishPage() {
        // Keys are category ids. Key -1 holds the full goods list, -2 holds hot goods, and every
        // other key holds the goods whose first- or second-level category id matches it.
        final LongSparseArray<List<CurrentPromotion>> goodsMap = new LongSparseArray<>();
        final List<Assortment> sortList = new ArrayList<>();
        view.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        //加载数据
        this.addSubscription(Observable.just(true)
                .map(new Func1<Boolean, List<CurrentPromotion>>() {
                    @Override
                    public List<CurrentPromotion> call(Boolean aBoolean) {
                        //全部
                        Assortment all = new Assortment();
                        // -1 and -2 are synthetic ids for the "all" and "hot" tabs. The second map
                        // gives -1 the full list directly, and gives -2 an empty bucket that only
                        // hot goods are added to.
                        all.setId(-1L);
                        all.setName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_all_product));
                        sortList.add(all);
                        //热销
                        Assortment hot = new Assortment();
                        hot.setId(-2L);
                        hot.setName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_hot_product));
                        sortList.add(hot);
                        //查询一级分类
                        int SETTING_TYPE = DBAppication.baseApp.getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.SHOW_SORT_SETTING.getValue()).getSettingState();
                        List<SortPromotion> sortPromotionList = IManager.ManagerFactory.getService(SortPromotionBiz.class).findFirstSortPromotionBySortCode();
                        if (!DataUtil.isEmpty(sortPromotionList)) {
                            for (SortPromotion sortPromotion : sortPromotionList) {
                                Assortment assortment = new Assortment();
                                assortment.setId(sortPromotion.getId());
                                assortment.setName(sortPromotion.getName());
                                assortment.setImagePath(sortPromotion.getImagePath());
                                assortment.setCategoryDeep(sortPromotion.getCategoryDeep());
                                //展示二级分类
                                if (SETTING_TYPE == Constants.SHOW_FIRST_SECOND_SORT) {
                                    List<SortPromotion> sortPromotionList2 = IManager.ManagerFactory.getService(SortPromotionBiz.class).findSecondSortPromotionById(sortPromotion.getId());
                                    if (sortPromotionList2 != null && sortPromotionList2.size() > 0) {
                                        List<Assortment.SubListBean> subListBeenList = new ArrayList<>();
                                        // The leading "all" sub entry reuses the parent's id and
                                        // gets categoryDeep 1, so it addresses the parent
                                        // category's bucket rather than one of its own.
                                        Assortment.SubListBean allSubListBean = new Assortment.SubListBean();
                                        allSubListBean.setId(assortment.getId());
                                        allSubListBean.setName(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_all));
                                        allSubListBean.setCategoryDeep(1);
                                        subListBeenList.add(allSubListBean);
                                        for (SortPromotion sortPromotion2 : sortPromotionList2) {
                                            Assortment.SubListBean subListBean = new Assortment.SubListBean();
                                            subListBean.setId(sortPromotion2.getId());
                                            subListBean.setName(sortPromotion2.getName());
                                            subListBean.setImagePath(sortPromotion2.getImagePath());
                                            subListBean.setCategoryDeep(sortPromotion2.getCategoryDeep());
                                            subListBeenList.add(subListBean);
                                        }
                                        assortment.setSubList(subListBeenList);
                                    }
                                }
                                // Parents are added even when they have no children. sortList
                                // order is therefore the synthetic tabs first, then first-level
                                // sorts in query order, and that order becomes each entry's
                                // position later.
                                sortList.add(assortment);
                            }
                        }
                        //查询当前商品
                        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
                        // The goods list for this machine id is the value passed on to the next
                        // map.
                        return IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findALLCurrentPromotion(machineId);
                    }
                }).map(new Func1<List<CurrentPromotion>, List<CurrentPromotion>>() {
                    @Override
                    public List<CurrentPromotion> call(List<CurrentPromotion> dishEntities) {

                        // This is the only assignment to HAVE_GOODS in this class, so once a load
                        // finds no goods the flag stays false for the presenter's lifetime.
                        if (dishEntities == null || dishEntities.size() == 0) {
                            HAVE_GOODS = false;
                        }
                        // 商品必选属性
                        List<GoodsPrivatePropEty> goodsOftenPrivatePropEties = IManager.ManagerFactory.getService(GoodsPrivatePropBiz.class).findGoodsMustProp();
                        // Groups required properties by goods id: a new list is created on the
                        // first hit for a goods, and the same list is put back after each add.
                        LongSparseArray<List<GoodsPrivatePropEty>> goodsOftenPrivatePropMap = new LongSparseArray<>();
                        if (!DataUtil.isEmpty(goodsOftenPrivatePropEties)) {
                            for (GoodsPrivatePropEty value : goodsOftenPrivatePropEties) {
                                List<GoodsPrivatePropEty> data = goodsOftenPrivatePropMap.get(value.getGoods_id());
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                data.add(value);
                                goodsOftenPrivatePropMap.put(value.getGoods_id(), data);
                            }
                        }
                        //查询菜品锁菜信息
                        final List<GoodsLockEty> goodsLockEtyList = IManager.ManagerFactory.getService(GoodsLockBiz.class).queryAllGoodsLock();
                        // A lock of type 0 belongs to a whole goods and is keyed by goods id. Any
                        // other type is keyed by size id and applied to the matching size below. A
                        // later record with the same key replaces an earlier one.
                        Map<Long, GoodsLockEty> lockGoodsMap = new HashMap<>();
                        Map<Long, GoodsLockEty> lockSizeMap = new HashMap<>();
                        if (goodsLockEtyList != null) {
                            for (GoodsLockEty goodsLockEty : goodsLockEtyList) {
                                if (goodsLockEty.getType() == 0) {
                                    lockGoodsMap.put(goodsLockEty.getGoodsId(), goodsLockEty);
                                } else {
                                    lockSizeMap.put(goodsLockEty.getSizeId(), goodsLockEty);
                                }
                            }
                        }
                        Map<Long, List<GoodsEstimateEty>> goodsEstimateMap = new HashMap<>();
                        //是主机
                        tempEstimateList = null;
                        // The main machine reads estimates from its own database. A vice machine
                        // asks over the network instead. Both pass the current time in
                        // milliseconds as a string.
                        if (BaseApp.getInstance().isMain) {
                            tempEstimateList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateByTime(System.currentTimeMillis() + "");
                        } else {//是副机
                            RxjavaHelper.doNetworkRequestByCurrentThread(
                                    ServiceFactory.findApiService(ViceMachineService.class).queryEstimateByTime(System.currentTimeMillis() + ""),
                                    new Action1<List<GoodsEstimateEty>>() {
                                        @Override
                                        public void call(List<GoodsEstimateEty> goodsEstimateEties) {
                                            tempEstimateList = goodsEstimateEties;
                                        }
                                    },
                                    new Action1<String>() {
                                        // The error callback is empty, so a failed request leaves
                                        // tempEstimateList null and no goods gets an estimate
                                        // list.
                                        @Override
                                        public void call(String s) {
                                        }
                                    });
                        }
                        // Groups estimates by goods id. One goods can hold several, for example
                        // one for each size, and addCart later tells them apart by size id.
                        if (tempEstimateList != null && tempEstimateList.size() > 0) {
                            for (GoodsEstimateEty goodsEstimateEty : tempEstimateList) {
                                List<GoodsEstimateEty> list = null;
                                if (goodsEstimateMap.get(goodsEstimateEty.getGoodsId()) == null) {
                                    list = new ArrayList<>();
                                    goodsEstimateMap.put(goodsEstimateEty.getGoodsId(), list);
                                } else {
                                    list = goodsEstimateMap.get(goodsEstimateEty.getGoodsId());
                                }
                                list.add(goodsEstimateEty);
                            }
                        }
                        // Cleared so the field keeps nothing of this load once grouping is done.
                        tempEstimateList = null;
                        Map<Long, List<SizePromotion>> allSizeMap = new HashMap<>();
                        List<SizePromotion> sizePromotionList = IManager.ManagerFactory.getService(SizePromotionBiz.class).findAllSizePromotion();
                        // Attaches size-level locks, then groups sizes by their gid; each group
                        // becomes that goods' spec list.
                        for (SizePromotion sizePromotion : sizePromotionList) {
                            if (!DataUtil.isEmpty(lockSizeMap)) {
                                GoodsLockEty goodsLockEty = lockSizeMap.get(sizePromotion.getId());
                                if (goodsLockEty != null) {
                                    //规格处理
                                    sizePromotion.setGoodsLock(goodsLockEty);
                                }
                            }
                            Long gid = sizePromotion.getGid();
                            List<SizePromotion> tempPromotions = allSizeMap.get(gid);
                            if (tempPromotions == null) {
                                tempPromotions = new ArrayList<>();
                                allSizeMap.put(gid, tempPromotions);
                            }
                            tempPromotions.add(sizePromotion);
                        }
                        // Cooking options are grouped by goods id the same way as required
                        // properties.
                        List<GoodsCookingEty> goodsCookingEtys = IManager.ManagerFactory.getService(GoodsCookingBiz.class).queryGoodsCookingByGIdNotNull();
                        LongSparseArray<List<GoodsCookingEty>> goodsCookingMap = new LongSparseArray<>();
                        if (!DataUtil.isEmpty(goodsCookingEtys)) {
                            for (GoodsCookingEty value : goodsCookingEtys) {
                                Long key = value.getGoods_id();
                                List<GoodsCookingEty> holds = goodsCookingMap.get(key);
                                if (holds == null) {
                                    holds = new ArrayList<>();
                                }
                                holds.add(value);
                                goodsCookingMap.put(key, holds);
                            }
                        }
                        // The -1 bucket is the goods list object itself, so every goods is in it
                        // whatever its categories.
                        goodsMap.put(-1, dishEntities);
                        //显示一级 or 二级
                        Map<Long, Integer> indexs = new HashMap<>();
                        int sortSize = sortList.size();
                        // Each sort gets its position in sortList. Every sort except -1 also gets
                        // an empty bucket and an index entry; for example, -2 maps to index 1. For
                        // a parent with children, the sub loop puts the parent's id again because
                        // the "all" sub entry shares it. This only swaps one empty list for
                        // another, since no goods have been added yet.
                        for (int i = 0; i < sortSize; i++) {
                            Assortment assortment = sortList.get(i);
                            assortment.setPosition(i);
                            long key = assortment.getId();
                            if (key != -1) {
                                goodsMap.put(key, new ArrayList<CurrentPromotion>());
                                //存角标
                                indexs.put(key, i);
                                List<Assortment.SubListBean> subListBeen = assortment.getSubList();
                                if (subListBeen != null && subListBeen.size() > 0) {
                                    for (Assortment.SubListBean subListBean : subListBeen) {
                                        Long secondKey = subListBean.getId();
                                        goodsMap.put(secondKey, new ArrayList<CurrentPromotion>());
                                    }
                                }
                            }
                        }
                        //规格id -> 所属商品
                        Map<Long, CurrentPromotion> sizeGoodsPromotionMap = new HashMap<>();
                        //推广数据
                        HashMap<Long, PropListEntity> propListEntityHashMap = IManager.ManagerFactory.getService(PropListEntityBiz.class).findValidPropListEntity();

                        // goodsIndex numbers goods from 0 in list order. It is set before anything
                        // that can throw, so a goods that fails later still keeps its index.
                        int index = 0;
                        for (CurrentPromotion currentPromotion : dishEntities) {
                            // Each goods is handled in its own try. An exception is logged and
                            // skips the rest of that goods' setup, but later goods are still
                            // processed and the failed one stays in the -1 bucket.
                            try {
                                currentPromotion.setGoodsIndex(index);
                                index++;
                                //原价
                                currentPromotion.setOriginalPrice(currentPromotion.getPrice());
                                //菜品价格(活动价重新赋值)  判断是否在推广期内
                                PropListEntity propListEntity = propListEntityHashMap.get(currentPromotion.getId());
                                if (propListEntity != null) {
                                    currentPromotion.setPropListEntity(propListEntity);
                                    final int promotionType = propListEntity.getPromotionType();
                                    // Only promotion types 1, 2 and 3 replace the price with
                                    // back_price. Any other type keeps the price but still has its
                                    // promotion entity attached.
                                    switch (promotionType) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            currentPromotion.setPrice(propListEntity.getBack_price());
                                            break;
                                    }
                                }

                                //设置 必选属性
                                if (!DataUtil.isEmpty(goodsOftenPrivatePropMap)) {
                                    List<GoodsPrivatePropEty> goodsPrivatePropEtyList = goodsOftenPrivatePropMap.get(currentPromotion.getId());
                                    if (goodsPrivatePropEtyList != null) {
                                        currentPromotion.setPrivatePropList(goodsPrivatePropEtyList);
                                    }
                                }
                                //设置 锁菜
                                if (!DataUtil.isEmpty(lockGoodsMap)) {
                                    GoodsLockEty etyLock = lockGoodsMap.get(currentPromotion.getId());
                                    // The type check repeats the one used to build lockGoodsMap,
                                    // so only whole-goods locks are set here; size locks were put
                                    // on the sizes earlier.
                                    if (etyLock != null && etyLock.getType() == 0) {
                                        //锁菜
                                        currentPromotion.setGoodsLock(etyLock);
                                    }
                                }
                                // These lookups give null for goods without estimates, sizes or
                                // cooking options, so later code must read a null list as none.
                                currentPromotion.setEstimateEtyList(goodsEstimateMap.get(currentPromotion.getId()));
                                currentPromotion.setSpecList(allSizeMap.get(currentPromotion.getId()));
                                currentPromotion.setCookList(goodsCookingMap.get(currentPromotion.getId()));
                                List<CurrentPromotion> temList;
                                //所有分类
                                List<CurrentPromotion> ty = goodsMap.get(currentPromotion.getCid());
                                // A goods whose cid has no bucket appears only under -1 and, if
                                // hot, under -2. sortIndex is the first-level category's position,
                                // which refreshGoodsNum matches against Assortment positions.
                                if (ty != null) {
                                    ty.add(currentPromotion);
                                    if (indexs.get(currentPromotion.getCid()) != null) {
                                        currentPromotion.setSortIndex(indexs.get(currentPromotion.getCid()));
                                    }
                                }
                                //二级分类处理
                                if (currentPromotion.getCid().longValue() != currentPromotion.getSecondCid().longValue()) {
                                    List<CurrentPromotion> ty2 = goodsMap.get(currentPromotion.getSecondCid());
                                    if (ty2 != null && currentPromotion.getSecondCid() != 0) {
                                        ty2.add(currentPromotion);
                                        if (indexs.get(currentPromotion.getSecondCid()) != null) {
                                            currentPromotion.setSortSecondIndex(currentPromotion.getSecondCid().intValue());
                                        }
                                    }
                                }
                                //规格
                                for (SizePromotion sizePromotion : currentPromotion.getSpecList() != null ? currentPromotion.getSpecList() : new ArrayList<SizePromotion>()) {
                                    sizeGoodsPromotionMap.put(sizePromotion.getId(), currentPromotion);
                                }
                                //热销商品
                                if (currentPromotion.getIs_hot_goods()) {
                                    temList = goodsMap.get(-2);
                                    if (temList != null) {
                                        temList.add(currentPromotion);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return dishEntities;
                    }
                })
                , new RxSubscriber<List<CurrentPromotion>>() {
                    @Override
                    protected void onSuccess(List<CurrentPromotion> dishEntities) {

                        //刷新菜品
                        view.onLoadGoodsList(dishEntities, false);
                        view.onLoadMap(goodsMap);
                        view.onLoadSortList(sortList);

                        view.hideLoadDialog();

                        model.initSearchModel(goodsMap.get(-1));
                        view.initSearchData(goodsMap.get(-1));
                        //跳转到订单首页
                        view.refreshByOrderFirstEntry();
                    }

                    @Override
                    protected void onFailure(String e) {
                        // On failure the view gets an empty goods list; sortList and goodsMap are
                        // not delivered.
                        view.hideLoadDialog();
                        view.onLoadGoodsList(new ArrayList<CurrentPromotion>(), false);
                    }
                });
    }

    /**
     * Returns true when the add is refused and false when the item is passed to the view. Only
     * estimates whose size id matches the chosen size count. The add is refused if surplusNum is
     * not above the count already chosen: surplus 3 with chooseCount 3 is refused, surplus 4 with
     * chooseCount 3 goes through. sizeEntity must be non-null whenever the goods has estimates.
     */
    public boolean addCart(CurrentPromotion bean, SizePromotion sizeEntity, GoodsCookingEty goodsCookingEty) {
        //已估清 返回
        if (bean.getEstimateEtyList() != null && bean.getEstimateEtyList().size() > 0) {
            for (GoodsEstimateEty goodsEstimateEty : bean.getEstimateEtyList()) {
                if (goodsEstimateEty.getSizeId().longValue() == sizeEntity.getId()) {
                    if (goodsEstimateEty.getSurplusNum() <= bean.getChooseCount()) {
                        ToastUtil.show(BaseApp.getInstance().getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
                        return true;
                    }
                }
            }
        }
        // The cart item is built from the goods, the chosen size and the cooking choice together.
        view.onLoadAddCart(ObjConvertHelper.goodsToItem(bean, sizeEntity, goodsCookingEty));
        return false;
    }

    /**
     * 刷新二级分类数目
     * oldCount：旧数目
     * count：新数目
     * 0,-新数目
     * 1,+新数目
     * 2,-旧+新
     *
     * @param adaptor
     * @param listBean
     * @param position 刷新的方式
     * @param oldCount
     * @param count
     */
    public void refreshSortNum(final DishSecondSortAdapter adaptor, Assortment listBean,
                               int position, int oldCount, int count) {
        int sortIndex = listBean.getPosition();
        // Mode decides the change to selectNum. With selectNum 5, oldCount 2 and count 4, mode 0
        // gives 1, mode 1 gives 9 and mode 2 gives 7. Any other mode leaves the count as it is,
        // but the adapter is still notified.
        switch (position) {
            case 0:
                listBean.setSelectNum(listBean.getSelectNum() - count);
                break;
            case 1:
                listBean.setSelectNum(listBean.getSelectNum() + count);
                break;
            case 2:
                listBean.setSelectNum(listBean.getSelectNum() - oldCount + count);
                break;
        }
        adaptor.notifyDataSetChanged();
    }

    /**
     * 刷新菜品的数量
     *
     * @param bean     被刷新的菜品
     * @param position 刷新的方式，0是-count，1是+count，2是-old+new
     * @param count    刷新的数量
     */
    public void refreshGoodsNum(CurrentPromotion bean, int position, double count, final List<Assortment> sortEntityList, final DishSecondSortAdapter adaptor) {

        // The display setting decides where the goods' count is also recorded. It goes to a sub
        // entry of its first-level tab, or to a top-level tab matching its second-level id, or
        // nowhere, in which case only chooseCount changes.
        int SETTING_TYPE = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.SHOW_SORT_SETTING.getValue()).getSettingState();

        Assortment.SubListBean subListBean = null;
        int currentIndex = -1;
        Assortment sortEntity = null;
        // With a null sortEntityList no tab is touched, but the goods' own count is still changed
        // below.
        if (sortEntityList != null) {
            Assortment sortTemp = null;
            // Looks for the tab whose position equals the goods' sortIndex from loading; if
            // several match, the last wins. With no match the method returns before even the
            // goods' own count is changed.
            for (Assortment assortment2 : sortEntityList) {
                if (assortment2.getPosition() == bean.getSortIndex()) {
                    sortTemp = assortment2;
                }
            }
            if (sortTemp == null) {
                return;
            }
            if (SETTING_TYPE == Constants.SHOW_FIRST_SECOND_SORT && sortTemp.getSubList() != null) {
                //二级分类
                for (int i = 0; i < sortTemp.getSubList().size(); i++) {
                    if (sortTemp.getSubList().get(i).getId().intValue() == bean.getSecondCid().intValue()) {
                        subListBean = sortTemp.getSubList().get(i);
                        currentIndex = i;
                        break;
                    }
                }
            } else if (SETTING_TYPE == Constants.SHOW_SECOND_SORT) {//显示二级分类
                // In second-level-only mode the top-level list itself is searched for the
                // second-level id, and the last match wins.
                for (Assortment assortment : sortEntityList) {
                    if (bean.getSecondCid().intValue() == assortment.getId().intValue()) {
                        sortEntity = assortment;
                    }
                }
            }
        }
        // Same modes as refreshSortNum. Counts are double on the goods and int on the tabs. For
        // sub entries count is truncated before the arithmetic, while for top-level tabs the
        // result is truncated. So removing 1.5 from 3 leaves 2 in a sub entry and 1 in a tab.
        switch (position) {
            case 0:
                bean.setChooseCount(bean.getChooseCount() - count);
                if (currentIndex != -1) {
                    if (!subListBean.getName().equals(ALL_GOODS)) {
                        subListBean.setSelectNum(subListBean.getSelectNum() - (int) count);
                    }
                } else if (SETTING_TYPE == Constants.SHOW_SECOND_SORT && sortEntity != null) {
                    sortEntity.setSelectNum((int) (sortEntity.getSelectNum() - count));
                }
                break;
            case 1:
                bean.setChooseCount(bean.getChooseCount() + count);
                if (currentIndex != -1) {
                    if (!subListBean.getName().equals(ALL_GOODS)) {
                        subListBean.setSelectNum(subListBean.getSelectNum() + (int) count);
                    }
                } else if (SETTING_TYPE == Constants.SHOW_SECOND_SORT && sortEntity != null) {
                    sortEntity.setSelectNum((int) (sortEntity.getSelectNum() + count));
                }
                break;
            case 2:
                // The old count is taken as an int before chooseCount is overwritten. With
                // chooseCount 2.0 and count 5, a matching tab moves by -2 + 5 = +3.
                int oldCount = bean.getChooseCount().intValue();
                bean.setChooseCount(count);
                if (currentIndex != -1) {
                    if (!subListBean.getName().equals(ALL_GOODS)) {
                        subListBean.setSelectNum(subListBean.getSelectNum() - oldCount + (int) count);
                    }
                } else if (SETTING_TYPE == Constants.SHOW_SECOND_SORT && sortEntity != null) {
                    sortEntity.setSelectNum(sortEntity.getSelectNum() - oldCount + (int) count);
                }
                break;
        }
        adaptor.notifyDataSetChanged();
    }


    //同步锁状态到远程机器
    public void sendLockDataToRemote(final CurrentPromotion bean) {
        final Map<String, Object> map = new HashMap<>();
        if (BaseApp.getInstance().isVice) {
            map.put("dataJson", JSON.toJSONString(bean));
            map.put("classCode", String.valueOf(13003));
            //请求local 服务器端接口
            ApiManager.doPostLocalIP().doPostTOHost(map).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        } else {
            map.put("dataJson", JSON.toJSONString(bean));
            map.put("classCode", String.valueOf(13003));
            RefreshServer.getInstance().vicePosRefresh(map);
        }
    }

    //事件：菜品锁定
    public void eventGoodsLockFood(List<CurrentPromotion> data) {
        List<CurrentPromotion> lockFoods;
        // With estimate-by-specification switched on (value 1), each goods' spec list is reloaded
        // from the database, so it reflects the stored size state at this moment.
        if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
            //开启规格锁菜
            for (CurrentPromotion currentPromotion : data) {
                List<SizePromotion> sizeList = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(currentPromotion.getId());
                currentPromotion.setSpecList(sizeList);
            }
        } else {
            //未开启规格锁菜
            lockFoods = new ArrayList<>();
            if (DataUtil.isEmpty(lockFoods)) {
                for (CurrentPromotion entity : data) {
                    entity.setIf_lock_food("0");
                    for (CurrentPromotion entity2 : lockFoods) {
                        if (entity.getId().longValue() == entity2.getId().longValue()) {
                            entity.setIf_lock_food("1");
                            break;
                        }
                    }
                }
            }
        }

        view.onLoadGoodsList(data, true);
    }

    //事件：菜品预估
    public void eventGoodsEstimate(long goodsId, Map<Long, List<GoodsEstimateEty>> estimateEtyListMap, LongSparseArray<List<CurrentPromotion>> allGoods) {
        // Applies estimate changes to goods already loaded, then redraws one bucket. Each key of
        // estimateEtyListMap is looked up in allGoods, so it must be an existing bucket key, and
        // goods are matched by id as strings within that bucket.
        long nowTime = System.currentTimeMillis();
        // 遍历估清商品
        for (Long key : estimateEtyListMap.keySet()) {
            List<GoodsEstimateEty> value = estimateEtyListMap.get(key);
            List<CurrentPromotion> oldList = allGoods.get(key);
            Map<String, CurrentPromotion> oldData = new HashMap<>();
            for (CurrentPromotion oldG : oldList) {
                oldData.put(oldG.getId() + "", oldG);
            }
            // 操作数据
            for (GoodsEstimateEty goods_estimate_ety : value) {
                // Estimates that start after now or end before now are skipped; one exactly at its
                // start or end time is still applied.
                if (goods_estimate_ety.getStartTime() > nowTime || goods_estimate_ety.getEndTime() < nowTime) {
                    continue;
                }
                // 定位商品
                CurrentPromotion key_goods_enty = oldData.get("" + goods_estimate_ety.getGoodsId());
                // 取估清规格
                List<GoodsEstimateEty> esse = key_goods_enty.getEstimateEtyList();
                // 替换估清规格
                if (esse != null && esse.size() > 0) {
                    // Replaces by size id. With existing sizes [10, 11] and an incoming estimate
                    // for size 11, the old size-11 entry is removed. Unless the incoming one is a
                    // cancellation, it is then appended, giving [10, new 11]. If several entries
                    // share that size, only the last is removed.
                    int temp_index = -1;
                    for (int i = 0; i < esse.size(); i++)
                        if (goods_estimate_ety.getSizeId().longValue() == esse.get(i).getSizeId().longValue())
                            temp_index = i;
                    if (temp_index != -1)  // 原先已有 -> 替换
                        esse.remove(temp_index);
                    if (!goods_estimate_ety.getIsCanCle()) // 这次不取消 -> 赋值
                        esse.add(goods_estimate_ety);
                } else {
                    // When the goods has no list yet, a cancellation sets it to null and anything
                    // else starts a one-element list.
                    if (!goods_estimate_ety.getIsCanCle()) {
                        List<GoodsEstimateEty> temp = new ArrayList<>();
                        temp.add(goods_estimate_ety);
                        key_goods_enty.setEstimateEtyList(temp);
                    } else {
                        key_goods_enty.setEstimateEtyList(null);
                    }
                }
            }
        }
        // The view is given the bucket stored under goodsId. Each goods object is shared by every
        // bucket it sits in, so the changes above hold in all of them.
        List<CurrentPromotion> d = allGoods.get(goodsId);
        view.onLoadGoodsList(d, true);
    }

    //搜索商品列表
    public void search(String keyword, List<CurrentPromotion> goodsList, GoodsCodeRuleBean codeRuleBean) {
        // With a code rule, the keyword is cut down to the goods code using a 1-based start and an
        // inclusive end. Start 3 and end 7 on "AB12345XY" keep "12345". If the indexes do not fit,
        // the exception is logged and the whole keyword is searched.
        if (null != codeRuleBean) {
            try {
                keyword = keyword.substring(codeRuleBean.getGoodsStartIndex() - 1, codeRuleBean.getGoodsEndIndex()).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each result carries the code rule used. onFailure is empty, so after a failed search the
        // view is not called.
        addSubscription(model.doSearchWithKeyword(keyword, goodsList, codeRuleBean), new RxSubscriber<ArrayList<CurrentPromotion>>() {
            @Override
            protected void onSuccess(ArrayList<CurrentPromotion> entities) {
                //扫码结果刷新UI
                if (entities != null && entities.size() > 0) {
                    for (CurrentPromotion entity : entities) {
                        entity.setCodeRuleBean(codeRuleBean);
                    }
                }
                view.onLoadSearchGoodsList(entities);
            }

            @Override
            protected void onFailure(String e) {

            }
        });
    }

    /**
     * 批量锁菜
     *
     * @param goodsBean
     * @param position
     * @param listBeen
     */
    public void batchLockFood(final CurrentPromotion goodsBean, final int position, final List<SizePromotion> listBeen) {
        // Sends one goods and its listed sizes to the batch lock endpoint as a JSON body, with
        // invoke_source passed in a separate map. On success the view hears back only when the
        // code is "40004", and then it shows sub_msg. On failure the goods and position are handed
        // back through onLoadLockResult.
        Map<String, Object> httpMaps = new HashMap<>();
        httpMaps.put("invoke_source", "9999");//后台关键字
        String jsonString = JSONObject.toJSONString(getBatchLockFoodParams(goodsBean, listBeen));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        addSubscription(ServiceFactory.findApiService(GnwayApiService.class).saveGoodsIfLockedForBatch(body, httpMaps), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String responseJson) {
                HttpResult httpResult = JSON.parseObject(responseJson, HttpResult.class);
                if ("40004".equals(httpResult.getCode())) {
                    view.showMessage(httpResult.getSub_msg());
                }
            }

            @Override
            protected void onFailure(String e) {
                view.onLoadLockResult(goodsBean, position);
            }
        });
    }

    /**
     * Picks the lock record from the first listed size, otherwise from the goods itself, and
     * derives type, id lists and operate_type from it.
     */
    private RequestBodyParams.BatchLockFoodParams getBatchLockFoodParams(CurrentPromotion goodsBean, List<SizePromotion> listBeen) {

        RequestBodyParams.BatchLockFoodParams batchLockFoodParams = new RequestBodyParams.BatchLockFoodParams();
        // shopper_id comes from the config, while store_id takes the shopper id from the shopper
        // detail.
        batchLockFoodParams.setShopper_id(BaseApp.getInstance().getConfigXml().getShopperId());
        batchLockFoodParams.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());

        List<Long> ids = new ArrayList<>();
        ids.add(goodsBean.getId());
        // is_lock is 2 on every path; only operate_type, type, source and the id lists vary.
        batchLockFoodParams.setIs_lock(2);
        //标志是否是解锁
        int operateType;

        GoodsLockEty goodsLockEty = null;
        if (!DataUtil.isEmpty(listBeen)) {
            goodsLockEty = listBeen.get(0).getGoodsLock();
        }
        if (goodsLockEty == null) {
            goodsLockEty = goodsBean.getGoodsLock();
        }

        // No lock, or a size-level lock (type not 0), builds a type-1 request with the goods id
        // and a one-entry package info list. On this path operate_type is 1 when a size lock
        // exists and 2 when there is none.
        if (goodsLockEty == null || goodsLockEty.getType() != 0) {
            if (goodsLockEty != null) {
                operateType = 1;
            } else {
                operateType = 2;
            }
            batchLockFoodParams.setType(1);
            batchLockFoodParams.setGoods_id_list(ids);

            List<Long> idList = new ArrayList<>();
            //普通菜
            if (goodsBean.getIs_package() == 0) {
                for (SizePromotion sizeEntity : listBeen) {
                    idList.add(sizeEntity.getId());
                }
            } else {
                //套餐
                idList.addAll(ids);
            }
            batchLockFoodParams.setGoods_ids(idList);
            batchLockFoodParams.setIs_package(goodsBean.getIs_package());

            List<RequestBodyParams.BatchLockFoodParams.PackageInfoList> packageInfoList = new ArrayList<>();
            RequestBodyParams.BatchLockFoodParams.PackageInfoList packageInfoList1 = new RequestBodyParams.BatchLockFoodParams.PackageInfoList();
            packageInfoList1.setName(goodsBean.getName());
            packageInfoList1.setPackage_id(goodsBean.getId());
            packageInfoList.add(packageInfoList1);
            batchLockFoodParams.setPackage_info_list(packageInfoList);
        } else {
            // A goods-level lock sends only the goods id. operate_type is 2 when the lock has a
            // positive local _id and 1 otherwise, and type is left unset.
            batchLockFoodParams.setGoods_ids(ids);
            if (goodsLockEty.get_id() != null && goodsLockEty.get_id() > 0) {
                operateType = 2;
            } else {
                operateType = 1;
            }
        }
        batchLockFoodParams.setOperate_type(operateType);

        //直接锁套餐
        if (operateType == 2 && goodsBean.getIs_package() > 0) {
            batchLockFoodParams.setSource(1301);
        }
        return batchLockFoodParams;
    }

    /**
     * 更新本地DB中菜品的锁状态
     */
    public void updateGoodsLock(final List<MessageBean> messageBean) {
        // Writes lock messages to the database on an io thread. Each message id is tried as a
        // goods first and gets if_lock_food. If no goods has that id, it is looked up as a size id
        // and the operate type is stored as that size's sellOutType. Ids matching neither are
        // skipped.
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                for (MessageBean data : messageBean) {
                    CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(data.getGoodsId());
                    if (currentPromotion != null) {
                        currentPromotion.setIf_lock_food(data.getOperateType());
                        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).updateCurrentPromotion(currentPromotion);
                    } else {
                        SizePromotion sizePromotion = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionBySid(Long.valueOf(data.getGoodsId()));
                        if (sizePromotion != null) {
                            sizePromotion.setSellOutType(data.getOperateType());
                            IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(sizePromotion);
                        }
                    }
                }
            }
        });
    }

}
