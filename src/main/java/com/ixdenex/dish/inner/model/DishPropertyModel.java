/*
 * Singleton that caches the shop's property categories and a flat list of all goods properties,
 * and builds grouped lists with header rows for choosing a dish's properties. The constructor
 * registers on the default EventBus and starts the first load, and an "updateItemProp" event
 * reloads it. getItemProperties reads an item's private properties, fills the cache synchronously
 * if it is still empty, then resolves each selected property id through an id map and regroups the
 * result in category order. All work goes through one CompositeSubscription composed with
 * SwitchSchedulers, and getItemProperties clears it first.
 */
package com.ixdenex.dish.inner.model;

import android.support.annotation.NonNull;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class DishPropertyModel {

    /**
     * Flat list built by initAllProps: for each category that has properties, one header row
     * followed by those properties; null until a load has finished.
     */
    private List<GoodsPropEty> mPromotionListEntitiesAll;
    /**
     * Id index over mPromotionListEntitiesAll, rebuilt by initPromotionMap on each getItemProps
     * call; entries whose id is null are left out.
     */
    private Map<Long, GoodsPropEty> mPromotionListEntitiesAllMap;
    //记录属性类别，供挑选属性时使用，避免每次都去数据库读取数据
    private List<PropCategroes> propCategory = new ArrayList<>();

    /**
     * Created eagerly when the class loads, so the EventBus registration and first load in the
     * constructor run on first use of the class.
     */
    private static DishPropertyModel model = new DishPropertyModel();

    public static DishPropertyModel getInstance() {
        return model;
    }

    private CompositeSubscription mCompositeSubscription;

    private DishPropertyModel() {
        EventBus.getDefault().register(this);
        initTasteList(null);
    }

    /**
     * Reloads the cache without a callback whenever an event tagged "updateItemProp" is posted.
     */
    @Subscriber(tag = "updateItemProp")
    public void updataItemProps(String msg) {
        initTasteList(null);
    }

    /**
     * 加载所有属性
     */
    public void initTasteList(final OnAllPropertyListener listener) {
        // Categories and the flat list are both replaced inside the map step, so the listener
        // receives the same list object that is stored in mPromotionListEntitiesAll; failures are
        // ignored and the listener is not called.
        addSubscription(Observable.just(true).map(new Func1<Boolean, List<GoodsPropEty>>() {
            @Override
            public List<GoodsPropEty> call(Boolean aBoolean) {
                // A fresh list is assigned instead of clearing the old one, so code still
                // iterating the previous propCategory is not changed under it.
                propCategory = new ArrayList<>();
                propCategory.addAll(IManager.ManagerFactory.getService(PropCategroesBiz.class).findAllPropCategroes(1));
                mPromotionListEntitiesAll = initAllProps(propCategory);
                return mPromotionListEntitiesAll;
            }
        }), new RxSubscriber<List<GoodsPropEty>>() {

            @Override
            protected void onSuccess(List<GoodsPropEty> list) {
                if (listener != null) {
                    listener.onAllPropertyCallback(list);
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * 初始化所有属性数据
     */
    private void initPromotionMap() {
        // Rebuilt from scratch each time so ids dropped by a reload do not linger; needs
        // mPromotionListEntitiesAll to be non-null.
        mPromotionListEntitiesAllMap = new HashMap<>();
        for (GoodsPropEty promotion : mPromotionListEntitiesAll) {
            if (promotion.getId() != null) {
                mPromotionListEntitiesAllMap.put(promotion.getId(), promotion);
            }
        }
    }

    /**
     * 把属性分类
     *
     * @param propCategories 属性类别列表
     * @return 返回有标题的属性列表
     */
    @NonNull
    private List<GoodsPropEty> initAllProps(List<PropCategroes> propCategories) {
        // Example: categories A with properties a1, a2 and B with none give [header A, a1, a2]; B
        // gets no header. Headers carry isHeader 1 plus the category id and name.
        List<GoodsPropEty> datas = new ArrayList<>();
        for (PropCategroes propCategory : propCategories) {
            List<GoodsPropEty> categoryDatas = IManager.ManagerFactory.getService(GoodsPropBiz.class).findGoodsPropBySortId(propCategory.getId());
            if (categoryDatas.size() > 0) {
                GoodsPropEty head = new GoodsPropEty();
                head.setIsHeader(1);
                head.setClass_id(propCategory.getId());
                head.setClass_name(propCategory.getName());
                datas.add(head);
                datas.addAll(categoryDatas);
            }
        }
        return datas;
    }

    /**
     * item must be non-null; the private-property query runs right here on the calling thread,
     * because Observable.just evaluates its argument before subscribing.
     */
    public void getItemProperties(final Item item, final OnPrivatePropertyListener onPropertyGetCallback) {
        // Clears every pending subscription, including a load started by initTasteList, so that
        // load's listener is not called.
        unSubscribe();
        addSubscription(Observable.just(IManager.ManagerFactory.getService(GoodsPrivatePropBiz.class).findGoodsPrivatePropByGoodsId(item.getGoodsId())).doOnNext(new Action1<List<GoodsPrivatePropEty>>() {
            @Override
            public void call(List<GoodsPrivatePropEty> dishPropEtys) {
                // Loads synchronously when the startup load has not finished or found nothing;
                // propCategory is refilled here as well.
                if (mPromotionListEntitiesAll == null || mPromotionListEntitiesAll.size() == 0) {
                    List<PropCategroes> props = IManager.ManagerFactory.getService(PropCategroesBiz.class).findAllPropCategroes(1);
                    propCategory = new ArrayList<>(props);
                    mPromotionListEntitiesAll = initAllProps(props);
                }
            }
        }), new RxSubscriber<List<GoodsPrivatePropEty>>() {
            @Override
            protected void onSuccess(List<GoodsPrivatePropEty> goodsPrivatePropEties) {
                // getItemProps reads mPromotionListEntitiesAll, so it relies on the doOnNext step
                // above having filled it.
                onPropertyGetCallback.onPrivatePropertyCallback(getItemProps(goodsPrivatePropEties), mPromotionListEntitiesAll);
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * 获取已经选择了的属性
     *
     * @return 返回有标题的属性列表
     */
    private List<GoodsPropEty> getItemProps(List<GoodsPrivatePropEty> selectedProps) {
        initPromotionMap();
        ArrayList<GoodsPropEty> goodsPropEtyList = new ArrayList<>();

        GoodsPropBiz goodsPropBiz = IManager.ManagerFactory.getService(GoodsPropBiz.class);
        if (selectedProps != null && selectedProps.size() > 0) {
            for (GoodsPrivatePropEty selectedProp : selectedProps) {
                Long prop_Id = NumberUtil.parseLong(selectedProp.getProp_id());
                GoodsPropEty goodsPropEty = mPromotionListEntitiesAllMap.get(prop_Id);
                // Ids missing from the cached map are looked up one by one through GoodsPropBiz;
                // ids that resolve to nothing are dropped.
                if (goodsPropEty == null) {
                    goodsPropEty = goodsPropBiz.findGoodsPropById(prop_Id);
                }
                if (goodsPropEty != null) {
                    goodsPropEtyList.add(goodsPropEty);
                }
            }
        }
        return getNewList(goodsPropEtyList);
    }

    /**
     * 把属性列表按类型放好
     */
    private List<GoodsPropEty> getNewList(ArrayList<GoodsPropEty> goodsPropEtyList) {
        // Groups by class_id, then emits groups in propCategory order, so a group whose class_id
        // matches no category is dropped. Example: selected [a1(A), b1(B), a2(A)] with categories
        // [A, B] gives [header A, a1, a2, header B, b1].
        Map<Long, List<GoodsPropEty>> map = new HashMap<>();
        List<GoodsPropEty> list = new ArrayList<>();
        if (goodsPropEtyList.size() > 0) {
            for (GoodsPropEty goodsPropEty : goodsPropEtyList) {
                Long key = goodsPropEty.getClass_id();
                List<GoodsPropEty> oneList = map.get(key);
                if (oneList == null) {
                    // 如果之前没存过就新建一个组，存进map里面
                    oneList = new ArrayList<>();
                    map.put(key, oneList);
                }
                // 把pojo存进去
                oneList.add(goodsPropEty);
            }
            for (PropCategroes propCategory : propCategory) {
                List<GoodsPropEty> goodsPropEtys = map.get(propCategory.getId());
                if (goodsPropEtys != null) {
                    GoodsPropEty head = new GoodsPropEty();
                    head.setIsHeader(1);
                    head.setClass_id(goodsPropEtys.get(0).getClass_id());
                    // The header copies its name and must-option flag from the group's first
                    // property; when that flag is 1 the text_select_mandatory string is appended
                    // to the name.
                    if (goodsPropEtys.get(0).getIs_must_option() == 1) {//必选分类
                        head.setClass_name(goodsPropEtys.get(0).getClass_name() + StringXmlUtil.getInstance().getString(R.string.text_select_mandatory));
                    } else {
                        head.setClass_name(goodsPropEtys.get(0).getClass_name());
                    }
                    head.setIs_must_option(goodsPropEtys.get(0).getIs_must_option());
                    list.add(head);
                    list.addAll(goodsPropEtys);
                }
            }
        }
        return list;
    }

    /**
     * Creates the CompositeSubscription lazily on first use; every observable is composed with
     * SwitchSchedulers before it is subscribed.
     */
    protected <T> void addSubscription(Observable<T> observable, rx.Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.compose(new SwitchSchedulers<T>()).subscribe(subscriber));
    }

    /**
     * clear() unsubscribes the current entries but leaves the container usable for later
     * addSubscription calls.
     */
    protected void unSubscribe() {
        //解除订阅
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

    /**
     * Receives the flat header-plus-property list once initTasteList completes.
     */
    public interface OnAllPropertyListener {
        void onAllPropertyCallback(List<GoodsPropEty> propertyList);
    }

    /**
     * selPropertyList holds only the chosen properties grouped under headers; allPropertyList is
     * the full cached list.
     */
    public interface OnPrivatePropertyListener {
        void onPrivatePropertyCallback(List<GoodsPropEty> selPropertyList, List<GoodsPropEty> allPropertyList);
    }
}
