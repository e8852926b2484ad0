/*
 * Loads the replacement choices for one item of a set meal, and prices a set meal for a given list
 * of items. findReplaceGoods reads the replacement records for a goods id from local storage. It
 * resolves each record to its size promotion and then to its current promotion, and builds a
 * display item with sold-out and locked flags. It then swaps the selected item back for its source
 * item and hands the list to the view. The view must be set through setIOrdinarySetMealListener
 * before any lookup. onDestroy passes cleanup to the base class's unSubscribe.
 */
package com.ixdenex.dish.inner.widget.setmeal.ordinary.presenter;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsReplaceBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.model.OrdinarySetMealModel;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.view.IOrdinarySetMealView;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.PackageGoodsReplace;
import calsavel.bean.SizePromotion;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OrdinarySetMealPresenter extends MVPPresenter<IOrdinarySetMealView, OrdinarySetMealModel> {
    /**
     * Supplies the model that the MVPPresenter base holds; the model declares no members, so
     * nothing here reads it.
     */
    @Override
    protected OrdinarySetMealModel createModel() {
        return new OrdinarySetMealModel();
    }

    @Override
    protected void initData() {

    }
    /**
     * Assigns the base class's view field directly. findReplaceGoods and its subscriber call view
     * without a null check, so this has to run first.
     */
    public void setIOrdinarySetMealListener(IOrdinarySetMealView orderListener) {
        this.view = orderListener;
    }

    public void findReplaceGoods(long goodsId, GroupPackageItem selectedItem) {
        // The dialog is shown before the stream starts; both onSuccess and onFailure hide it
        // again.
        view.showLoadDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        addSubscription(
                Observable.just(true)
                    .flatMap(new Func1<Boolean, Observable<PackageGoodsReplace>>() {
                        @Override
                        public Observable<PackageGoodsReplace> call(Boolean aBoolean) {
                            List<PackageGoodsReplace> replaceList =
                                IManager.ManagerFactory
                                        .getService(PackageGoodsReplaceBiz.class)
                                        .findPackageGoodsReplaceByGoodsId(goodsId);
                            // Each replacement record becomes one emission. With no records,
                            // toList yields an empty list, and the view gets
                            // showReplaceGoodsEmptyView.
                            return Observable.from(replaceList);
                        }
                    })
                    .map(new Func1<PackageGoodsReplace, SizePromotion>() {
                        @Override
                        public SizePromotion call(PackageGoodsReplace packageGoodsReplace) {
                            Long size_id = packageGoodsReplace.getSize_id();
                            SizePromotion sizePromotion =
                                IManager.ManagerFactory
                                        .getService(SizePromotionBiz.class)
                                        .findSizePromotionBySid(size_id);
                            // A record whose size id has no size promotion ends the whole stream
                            // with an error, so the view sees a failure instead of a shorter list.
                            if (sizePromotion == null) {
                                throw new ApiException(StringXmlUtil.getInstance()
                                        .getString(R.string.dish_query_gg_fail));
                            }
                            return sizePromotion;
                        }
                    })
                    .map(new Func1<SizePromotion, GroupPackageItem>() {
                        @Override
                        public GroupPackageItem call(SizePromotion sizePromotion) {
                            Long gid = sizePromotion.getGid();
                            GroupPackageItem groupPackageItem = new GroupPackageItem();
                            CurrentPromotion promotion =
                                IManager.ManagerFactory
                                    .getService(CurrentPromotionBiz.class)
                                    .findCurrentPromotion(gid);
                            // A missing current promotion likewise ends the stream, and onFailure
                            // shows the toast.
                            if (promotion == null) {
                                throw new ApiException(StringXmlUtil.getInstance()
                                        .getString(R.string.dish_query_product_external_fail));
                            }
                            groupPackageItem.setGoodsName(promotion.getName());
                            groupPackageItem.setGoodsId(promotion.getId());
                            // Original and buy price both start at the promotion price, and the
                            // count starts at zero.
                            groupPackageItem.setOriginalPrice(promotion.getPrice());
                            groupPackageItem.setBuyPrice(promotion.getPrice());
                            groupPackageItem.setSizeType(sizePromotion.getType());
                            groupPackageItem.setIsWeight(promotion.getIs_weight());
                            groupPackageItem.setBuyConut((double) 0);

                            // A one-element array lets the anonymous Action1 below store its
                            // result, because inner classes can only capture effectively final
                            // locals.
                            final GoodsEstimateEty[] estimateEty = {null};
                            // On the main machine the estimate comes from local storage. Otherwise
                            // it is requested through ViceMachineService on the current thread,
                            // which already runs inside this map step.
                            if (BaseApp.getInstance().isMain) {
                                estimateEty[0] = IManager.ManagerFactory.getService(GoodsEstimateBiz.class)
                                        .queryEstimateByIdAndTime(gid + "", System.currentTimeMillis() + "");
                            } else {
                                ViceMachineService apiService = ServiceFactory.findApiService(ViceMachineService.class);
                                Observable<GoodsEstimateEty> observable =
                                        apiService.queryEstimateByIdAndTime(gid + "", System.currentTimeMillis() + "");

                                    RxjavaHelper.doNetworkRequestByCurrentThread(observable,
                                        new Action1<GoodsEstimateEty>() {
                                            @Override
                                            public void call(GoodsEstimateEty goodsEstimateEty) {
                                                estimateEty[0] = goodsEstimateEty;
                                            }
                                        },
                                        new Action1<String>() {
                                            @Override
                                            public void call(String s) { }
                                        });
                            }

                            boolean isSoldOut = false;
                            // An item is sold out only when an estimate exists and its surplus is
                            // at most zero. A surplus of 0 gives sold out, 2.5 does not, and no
                            // estimate does not.
                            if (estimateEty[0] != null && estimateEty[0].getSurplusNum() <= 0f) {
                                isSoldOut = true;
                            }

                            groupPackageItem.setSoldOut(isSoldOut);
                            // Only the exact string "1" locks the item; null or any other value
                            // leaves it unlocked.
                            groupPackageItem.setLocked("1".equals(promotion.getIf_lock_food()));

                            return groupPackageItem;
                        }
                    })
                    .toList()
                    .map(new Func1<List<GroupPackageItem>, List<GroupPackageItem>>() {
                        @Override
                        public List<GroupPackageItem> call(List<GroupPackageItem> groupPackageItems) {
                            // The swap runs only when at least one replacement was found, so an
                            // empty result stays empty and never shows the source item alone.
                            if (groupPackageItems != null && groupPackageItems.size() > 0) {
                                //获取出源产品
                                GroupPackageItem sourceGroupPackageItem = selectedItem.getSourceGroupPackageItem();
                                if (sourceGroupPackageItem != null) {
                                    // The source item of the current selection is appended at the
                                    // end of the list.
                                    groupPackageItems.add(sourceGroupPackageItem);
                                }

                                // Removes at most one element equal to selectedItem, according to
                                // GroupPackageItem's equals.
                                groupPackageItems.remove(selectedItem);//去掉已选择进来的产品
                            }
                            return groupPackageItems;
                        }
                    }), new RxSubscriber<List<GroupPackageItem>>() {
                        @Override
                        protected void onSuccess(List<GroupPackageItem> groupPackageItems) {
                            view.hideLoadDialog();
                            if (groupPackageItems != null && groupPackageItems.size() > 0) {
                                view.findReplaceGoodsSuccess(groupPackageItems);
                            } else {
                                view.showReplaceGoodsEmptyView();
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            view.hideLoadDialog();
                            view.findReplaceGoodsFail();

                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_query_change_meal_list_fail));
                        }
                });
    }

    /**
     * Sets the given list as item details on the object returned by deepClone, not on targetGoods,
     * and lets ItemPriceHelper compute the package price. If cloning or the calculation throws,
     * the target's current buy price is returned; for example, 30.0 stays 30.0.
     */
    public double getSetMealPrice(Item targetGoods, List<GroupPackageItem> groupPackageItems) {
        double calcPrice = targetGoods.getBuyPrice();
        try {
            Item targetCloneGoods = targetGoods.deepClone();//构造成一个新的

            targetCloneGoods.setItemDetails(groupPackageItems);//重新设置新的

            calcPrice = ItemPriceHelper.calcPackageItemPrice(targetCloneGoods);//重新计算
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calcPrice;
    }

    //取消订阅
    public void onDestroy() {
        unSubscribe();
    }
}
