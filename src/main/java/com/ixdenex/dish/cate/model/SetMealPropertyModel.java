/*
 * Caches the goods property catalogue and works out which properties a given item carries. A
 * single instance, created when the class loads, starts loading the categories from
 * findAllPropCategroes(1) together with their properties into one flat list, where a header entry
 * comes before each non-empty category. getItemProperties reads the item's private property links
 * and reloads the cache if it is still empty. It then maps each link to a property through an id
 * map, with a database lookup as fallback, and regroups the matches under headers in category
 * order. Both loads run through SwitchSchedulers and are tracked in one CompositeSubscription.
 */
package com.ixdenex.dish.cate.model;

import android.support.annotation.NonNull;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsPrivatePropBiz;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.base.storage.bizdao.PropCategroesBiz;

import calsavel.bean.GoodsPrivatePropEty;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.Item;
import calsavel.bean.PropCategroes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SetMealPropertyModel{
    /**
     * Created eagerly; its constructor starts the catalogue load with no listener, so the cache
     * begins filling when the class is first used.
     */
    private static SetMealPropertyModel model = new SetMealPropertyModel();

    /**
     * Replaced rather than mutated by both loaders; getNewList walks it to decide group order.
     */
    private List<PropCategroes> propCategory = new ArrayList<>();
    private List<GoodsPropEty> mPromotionListEntitiesAll;
    /**
     * Rebuilt from mPromotionListEntitiesAll on every getItemProps call.
     */
    private Map<Long, GoodsPropEty> mPromotionListEntitiesAllMap;
    private CompositeSubscription mCompositeSubscription;

    public static SetMealPropertyModel getInstance() {
        return model;
    }

    private SetMealPropertyModel() {
        initTasteList(null);
    }

    public interface OnAllPropertyListener {
        void onAllPropertyCallback(List<GoodsPropEty> allProps);
    }

    public void initTasteList(final OnAllPropertyListener onAllPropertyListener) {
        addSubscription(Observable.just(true)
                .map(new Func1<Boolean, List<GoodsPropEty>>() {
                    @Override
                    public List<GoodsPropEty> call(Boolean aBoolean) {
                        // A fresh list is assigned before filling, so the previous category list
                        // object is left unchanged.
                        propCategory = new ArrayList<>();
                        propCategory.addAll(IManager.ManagerFactory.getService(PropCategroesBiz.class).findAllPropCategroes(1));
                        mPromotionListEntitiesAll = initAllProps(propCategory);
                        return mPromotionListEntitiesAll;
                    }
                }), new RxSubscriber<List<GoodsPropEty>>() {
            @Override
            protected void onFailure(String message) {

            }
            @Override
            protected void onSuccess(List<GoodsPropEty> goodsPropEties) {
                // Startup loading passes null, in which case the result only fills the cache.
                if (onAllPropertyListener != null) {
                    onAllPropertyListener.onAllPropertyCallback(goodsPropEties);
                }
            }
        });
    }

    /**
     * Entries with a null id are skipped; if two entries share an id, the later one wins.
     */
    private void initPromotionMap() {
        mPromotionListEntitiesAllMap = new HashMap<>();
        for (GoodsPropEty entity : mPromotionListEntitiesAll) {
            if (entity.getId() != null)
                mPromotionListEntitiesAllMap.put(entity.getId(), entity);
        }
    }

    public interface OnPrivatePropertyListener {
        void onPrivatePropertyCallback(List<GoodsPropEty> itemProps, List<GoodsPropEty> allProps);
    }

    /**
     * Example: categories A with two properties, B with none and C with one produce [header A, a1,
     * a2, header C, c1], five entries; a header carries only the category name and isHeader 1.
     */
    @NonNull
    private List<GoodsPropEty> initAllProps( List<PropCategroes> propCateggroes) {
        List<GoodsPropEty> goods = new ArrayList<>();
        for (PropCategroes category : propCateggroes) {
            List<GoodsPropEty> entitys = IManager.ManagerFactory.getService(GoodsPropBiz.class).findGoodsPropBySortId(category.getId());
            if (entitys.size() > 0) {
                GoodsPropEty entity = new GoodsPropEty();
                entity.setIsHeader(1);
                entity.setClass_name(category.getName());
                goods.add(entity);
                goods.addAll(entitys);
            }
        }
        return goods;
    }

    //获取已经选择的属性
    public void getItemProperties(final Item item, final OnPrivatePropertyListener onPropertyGetCallback) {
        // Clearing first cancels any pending load, including the startup one, so only the latest
        // request calls back; clear leaves the composite usable for the new subscription.
        unSubscribe();
        // The private-property query runs right here on the caller's thread, because just receives
        // its already-computed result; only the steps after it go through the schedulers.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(GoodsPrivatePropBiz.class).findGoodsPrivatePropByGoodsId(item.getGoodsId()))
                        .doOnNext(new Action1<List<GoodsPrivatePropEty>>() {
                            @Override
                            public void call(List<GoodsPrivatePropEty> entities2) {
                                // Loads the cache lazily if the startup load has not finished or
                                // found nothing. propCategory is refreshed as well, so getNewList
                                // groups against the loaded categories.
                                if (mPromotionListEntitiesAll == null ||
                                        mPromotionListEntitiesAll.size() == 0) {
                                    List<PropCategroes> propCateggroes = IManager.ManagerFactory.getService(PropCategroesBiz.class).
                                            findAllPropCategroes(1);
                                    mPromotionListEntitiesAll = initAllProps(propCateggroes);
                                    propCategory = propCateggroes;
                                }
                            }
                        })
                , new RxSubscriber<List<GoodsPrivatePropEty>>() {
            @Override
            protected void onFailure(String message) {

            }
            @Override
            protected void onSuccess(List<GoodsPrivatePropEty> entities) {
                // The id map and grouping are built here in the subscriber, after doOnNext has
                // made sure the cache is loaded.
                onPropertyGetCallback.onPrivatePropertyCallback(getItemProps(entities), mPromotionListEntitiesAll);
            }
        });
    }

    /**
     * Links whose property is found neither in the map nor by findGoodsPropById are dropped;
     * duplicate links produce duplicate entries.
     */
    private List<GoodsPropEty> getItemProps(List<GoodsPrivatePropEty> privateProps) {
        initPromotionMap();
        ArrayList<GoodsPropEty> goods = new ArrayList<>();
        GoodsPropBiz goodsPropBiz = IManager.ManagerFactory.getService(GoodsPropBiz.class);
        if (privateProps != null && privateProps.size() > 0) {
            for (GoodsPrivatePropEty privateProp : privateProps) {
                Long propId = NumberUtil.parseLong(privateProp.getProp_id());
                GoodsPropEty entity = mPromotionListEntitiesAllMap.get(propId);
                if (entity == null) {
                    entity = goodsPropBiz.findGoodsPropById(propId);
                }
                if (entity != null) {
                    goods.add(entity);
                }
            }
        }
        return getNewList(goods);
    }

    /**
     * Groups properties by class_id, keeping their input order within each group, and emits the
     * groups in propCategory order, each headed by a header named after the group's first member.
     * Example: [x(class 2), y(class 1), z(class 2)] with categories ordered 1, 2 gives [header 1,
     * y, header 2, x, z]. A class_id that matches no loaded category is left out.
     */
    private List<GoodsPropEty> getNewList(ArrayList<GoodsPropEty> goods){
        List<GoodsPropEty> list = new ArrayList<>();
        Map<Long, List<GoodsPropEty>> temp = new HashMap<>();
        if(goods.size()>0){
            for(GoodsPropEty goodsPropEty: goods){
                Long classId = goodsPropEty.getClass_id();
                List<GoodsPropEty> goodsPropEties = temp.get(classId);
                if(goodsPropEties==null){
                    goodsPropEties = new ArrayList<>();
                    temp.put(classId, goodsPropEties);
                }
                goodsPropEties.add(goodsPropEty);
            }
        }
        List<GoodsPropEty> goods2;
        for(PropCategroes categroes: propCategory){
            goods2 = temp.get(categroes.getId());
            if(goods2!=null){
                GoodsPropEty entity = new GoodsPropEty();
                entity.setIsHeader(1);
                entity.setClass_name(goods2.get(0).getClass_name());
                list.add(entity);
                list.addAll(goods2);
            }
        }
        return list;
    }

    /**
     * The composite is created lazily on first use; every subscription is added to it so that
     * unSubscribe can cancel them all together.
     */
    protected <T>  void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.compose(new SwitchSchedulers<T>()).subscribe(subscriber));
    }

    protected void unSubscribe() {
        // clear unsubscribes all current members but, unlike unsubscribe, still accepts new ones
        // afterwards.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }
}
