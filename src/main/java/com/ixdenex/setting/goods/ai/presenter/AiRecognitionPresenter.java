/*
 * Loads the shop's product categories and their products from the local database, merges the
 * server's per-product image and payment figures into them, and turns selected products into an
 * uploaded order. qryGoodsSort fills the shared sortList and goodsMap, and
 * getAiCookBookImagesAndOrderInfo later looks products up in those same maps and updates the model
 * objects stored there. selfCheckoutPayOrderUpload builds an order from a product list, uploads it
 * and updates the stored images of those products. The static selectphotos and uploadAiImage add
 * gallery images to the local image store and push one order's images to the server. The instance
 * methods report through the view, while the static ones use toasts, an activity start and a
 * listener.
 */
package com.ixdenex.setting.goods.ai.presenter;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.fragment.MediaGridFragment;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.ai.AiGoodsModelList;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.bean.ai.AiUploadModleResult;
import com.ixdenex.base.bean.ai.PayOrderGoodItemListModel;
import com.ixdenex.base.bean.ai.PayOrderModel;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.AiRecognitionImageModelBiz;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.setting.goods.ai.activity.AiRecognitionDetailActivity;
import com.ixdenex.setting.goods.ai.adapter.AiRecognitionAdapter;
import com.ixdenex.setting.goods.ai.model.AiRecognitionModel;
import com.ixdenex.setting.goods.ai.view.AiRecognitionView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.AiRecognitionImageModel;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.ShopperDetail;
import calsavel.bean.SortPromotion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AiRecognitionPresenter extends MVPPresenter<AiRecognitionView, AiRecognitionModel> {

    /**
     * Callback for uploadAiImage, called at the end of an upload run, whether the run completed or
     * ended with an error.
     */
    public interface OnUploadImageListener {
        void onFinishUploadImage();
    }


    /**
     * Category tree handed to the view and filled by qryGoodsSort. In goodsMap each inner map is
     * keyed by goods ID. A product whose first- and second-level category differ gets two separate
     * model objects, one in each category's map, so updating one copy leaves the other unchanged.
     */
    List<Assortment> sortList = new ArrayList<>();
    //<key是分类ID,值是商品列表>
    Map<Long, Map<Long, AiRecognitionGoodsModle>> goodsMap = new HashMap<>();


    @Override
    protected AiRecognitionModel createModel() {
        return new AiRecognitionModel();
    }

    @Override
    protected void initData() {
        // Loading categories comes first, because getAiCookBookImagesAndOrderInfo only finds
        // products that this load has already filed into goodsMap.
        qryGoodsSort();
    }

    /**
     * Shows the loading dialog, reads the category tree and all products for this machine, and
     * passes the list to view.onLoadGoodsSort. The Assortment objects it returns are the same
     * objects kept in sortList.
     */
    public void qryGoodsSort() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // All database reads happen inside the callable. The callbacks that follow receive its
        // list, any thrown error, and completion, and the completion callback hides the dialog.
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<List<Assortment>>() {
            @Override
            public List<Assortment> call() {
                List<SortPromotion> firstSortList = IManager.ManagerFactory.getService(SortPromotionBiz.class).findFirstSortPromotionBySortCode();
                if (!DataUtil.isEmpty(firstSortList)) {
                    for (SortPromotion sortPromotion : firstSortList) {
                        Assortment assortment = new Assortment();
                        Long sortId = sortPromotion.getId();
                        assortment.setId(sortId);
                        assortment.setName(sortPromotion.getName());
                        assortment.setCategoryDeep(sortPromotion.getCategoryDeep());
                        // Every first-level category gets an empty product map before any product
                        // is filed. Later lookups by category ID therefore find a map even for a
                        // category that has no products.
                        goodsMap.put(sortId, new HashMap<Long, AiRecognitionGoodsModle>());
                        // Second-level categories are looked up by the first-level ID. When there
                        // are none, the Assortment gets no sub-list, and
                        // getAiCookBookImagesAndOrderInfo then sends no subCategoryIds for it.
                        List<SortPromotion> secondSortList = IManager.ManagerFactory.getService(SortPromotionBiz.class).findSecondSortPromotionById(sortId);
                        if (secondSortList != null && secondSortList.size() > 0) {
                            List<Assortment.SubListBean> subListBeans = new ArrayList<>();
                            // The leading "all" entry reuses the parent's ID with depth 1, so that
                            // ID also appears in the comma-joined child IDs built later. Example:
                            // category 5 with children 12 and 13 gets the sub-list all(5), 12, 13.
                            Assortment.SubListBean allSubListBean = new Assortment.SubListBean();
                            //添加一个总目录:用于分类下统计显示
                            allSubListBean.setId(assortment.getId());
                            allSubListBean.setName(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_all));
                            allSubListBean.setCategoryDeep(1);
                            subListBeans.add(allSubListBean);
                            for (SortPromotion promotion : secondSortList) {
                                Assortment.SubListBean subListBean = new Assortment.SubListBean();
                                Long secondSortId = promotion.getId();
                                goodsMap.put(secondSortId, new HashMap<Long, AiRecognitionGoodsModle>());
                                subListBean.setId(secondSortId);
                                subListBean.setName(promotion.getName());
                                subListBean.setCategoryDeep(promotion.getCategoryDeep());
                                subListBeans.add(subListBean);
                            }
                            assortment.setSubList(subListBeans);
                        }
                        sortList.add(assortment);
                    }
                }
                // Only products recorded for this machine's ID are read.
                String machine_id = BaseApp.getInstance().getConfigXml().getMachineId();
                List<CurrentPromotion> ALLCurrentPromotionList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findALLCurrentPromotion(machine_id);
                if (ALLCurrentPromotionList != null) {
                    // Each product is filed by goods ID under its second-level category, and also
                    // under its first-level category when the two IDs differ. categoryId records
                    // which map the copy sits in. Example: cid 5 and second cid 12 give one copy
                    // in goodsMap[5] with categoryId "5" and another in goodsMap[12] with "12". A
                    // product whose category has no map is not filed.
                    for (CurrentPromotion currentPromotion : ALLCurrentPromotionList) {
                        Long cid = currentPromotion.getCid();
                        Long second_cid = currentPromotion.getSecondCid();
                        // With equal IDs only one copy is built, filed under that single category.
                        if (cid.longValue() == second_cid.longValue()) {
                            Map<Long, AiRecognitionGoodsModle> goodsCatemap = goodsMap.get(second_cid);
                            if (null != goodsCatemap) {
                                AiRecognitionGoodsModle goodsModle = new AiRecognitionGoodsModle();
                                goodsModle.jane_search = currentPromotion.getJane_search();
                                goodsModle.inCode = currentPromotion.getIn_code();
                                goodsModle.barCode = currentPromotion.getBar_code();
                                goodsModle.goodsId = currentPromotion.getId();
                                goodsModle.categoryId = second_cid + "";
                                goodsModle.goodsName = currentPromotion.getName();
                                //key是商品ID
                                goodsCatemap.put(goodsModle.goodsId, goodsModle);
                            }
                        } else {
                            Map<Long, AiRecognitionGoodsModle> goodsFirstCatemap = goodsMap.get(cid);
                            if (null != goodsFirstCatemap) {
                                AiRecognitionGoodsModle goodsModle = new AiRecognitionGoodsModle();
                                goodsModle.jane_search = currentPromotion.getJane_search();
                                goodsModle.inCode = currentPromotion.getIn_code();
                                goodsModle.barCode = currentPromotion.getBar_code();
                                goodsModle.goodsId = currentPromotion.getId();
                                goodsModle.categoryId = cid + "";
                                goodsModle.goodsName = currentPromotion.getName();
                                //key是商品ID
                                goodsFirstCatemap.put(goodsModle.goodsId, goodsModle);
                            }
                            Map<Long, AiRecognitionGoodsModle> goodsCatemap = goodsMap.get(second_cid);
                            if (null != goodsCatemap) {
                                AiRecognitionGoodsModle goodsModle = new AiRecognitionGoodsModle();
                                goodsModle.jane_search = currentPromotion.getJane_search();
                                goodsModle.inCode = currentPromotion.getIn_code();
                                goodsModle.barCode = currentPromotion.getBar_code();
                                goodsModle.goodsId = currentPromotion.getId();
                                goodsModle.categoryId = second_cid + "";
                                goodsModle.goodsName = currentPromotion.getName();
                                //key是商品ID
                                goodsCatemap.put(goodsModle.goodsId, goodsModle);
                            }
                        }
                    }
                }
                return sortList;
            }
        }, new Action1<List<Assortment>>() {
            @Override
            public void call(List<Assortment> list) {
                // Only passes the list on; the dialog is hidden by the completion callback.
                view.onLoadGoodsSort(list);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The error path hides the dialog itself and passes the throwable's message to the
                // view.
                view.hideLoadingDialog();
                view.onLoadFail(throwable.getMessage());
            }
        }, new Action0() {
            @Override
            public void call() {
                view.hideLoadingDialog();
            }
        });
    }


    /**
     * Loads the server's image and order figures for one category and returns that category's
     * products with those figures merged in and a display status set. For a first-level category
     * with children, the request carries the category ID plus the comma-joined child IDs, and the
     * local image-count query uses the combined string. Example: category 5 with sub-list all(5),
     * 12, 13 sends categoryId "5" and subCategoryIds "5,12,13", and queries local counts with
     * "5,5,12,13".
     */
    public void getAiCookBookImagesAndOrderInfo(final Assortment currAssortment) {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // The same fixed source value "1301" goes into every request built in this class.
        params.put("source", "1301");
        Long[] finalSubStringList = null;
        String categoryIdStr = currAssortment.getId() + "";
        params.put("categoryId", currAssortment.getId() + "");
        //第一分类
        if (currAssortment.getCategoryDeep() == 1) {
            //拿第二分类
            List<Assortment.SubListBean> subList = currAssortment.getSubList();
            // A category of another depth, or one without children, sends only categoryId and
            // leaves finalSubStringList null, so only its own map is merged below.
            if (subList != null && subList.size() > 0) {
                finalSubStringList = new Long[subList.size()];
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < finalSubStringList.length; i++) {
                    Assortment.SubListBean sort = subList.get(i);
                    buffer.append(sort.getId() + ",");
                    finalSubStringList[i] = sort.getId();
                }
                // Drops the comma appended after the last ID. The sub-list is non-empty here, so
                // the buffer always ends with one comma.
                String subId = buffer.substring(0, buffer.length() - 1);
                categoryIdStr += "," + subId;
                params.put("subCategoryIds", subId);
            }
        }
        // Copied into final locals so the anonymous mapper can capture them.
        final String finalCategoryIdStr = categoryIdStr;
        final Long[] finalSubStringList1 = finalSubStringList;
        addSubscription(model.getAiCookBookImagesAndOrderInfo(params)
                .map(new Func1<AiGoodsModelList, ArrayList<AiRecognitionGoodsModle>>() {
                    @Override
                    public ArrayList<AiRecognitionGoodsModle> call(AiGoodsModelList aiGoodsModelList) {
                        //当前分类下的商品列表
                        Map<Long, AiRecognitionGoodsModle> goodsCatemap = goodsMap.get(currAssortment.getId());
                        //拿到包含有第二分类商品的Maps
                        List<Map<Long, AiRecognitionGoodsModle>> secondGoodsCates = null;
                        // Builds one map per child ID, in sub-list order. The "all" entry
                        // contributes the category's own map again.
                        if (null != finalSubStringList1) {
                            secondGoodsCates = new ArrayList<>(finalSubStringList1.length);
                            for (Long id : finalSubStringList1) {
                                secondGoodsCates.add(goodsMap.get(id));
                            }
                        }
                        // Only a reply with code 10000 counts as success. Any other code, or a
                        // missing reply, makes the mapper return null, which onSuccess reports as
                        // a query error.
                        if (aiGoodsModelList != null && aiGoodsModelList.code == 10000) {
                            if (aiGoodsModelList.goodsList != null) {
                                for (AiRecognitionGoodsModle modle : aiGoodsModelList.goodsList) {
                                    // Server figures are copied onto the local model found in the
                                    // category's own map; failing that, onto every child map that
                                    // holds the goods ID. Goods the server returns but no local
                                    // map holds are ignored. Setting mixedData makes the status
                                    // step below apply the payment rules. Because the first- and
                                    // second-level copies are separate objects, a product found in
                                    // the category's own map updates only that copy.
                                    AiRecognitionGoodsModle modleLocation = goodsCatemap.get(modle.goodsId);
                                    if (modleLocation != null) {
                                        //本地数据源是混合数据,这里显示网络数据和本地数据一起显示
                                        modleLocation.mixedData = true;
                                        modleLocation.imageCount = modle.imageCount;
                                        modleLocation.failImageCount = modle.failImageCount;
                                        modleLocation.waitImageCount = modle.waitImageCount;
                                        modleLocation.orderNum = modle.orderNum;
                                        modleLocation.payStatus = modle.payStatus;
                                        modleLocation.payUrl = modle.payUrl;
                                        modleLocation.originalPrice = modle.originalPrice;
                                    } else {
                                        if (secondGoodsCates != null) {
                                            for (Map<Long, AiRecognitionGoodsModle> modelmap : secondGoodsCates) {
                                                AiRecognitionGoodsModle secondCateModle = modelmap.get(modle.goodsId);
                                                if (secondCateModle != null) {
                                                    //本地数据源是混合数据,这里显示网络数据和本地数据一起显示
                                                    secondCateModle.mixedData = true;
                                                    secondCateModle.imageCount = modle.imageCount;
                                                    secondCateModle.failImageCount = modle.failImageCount;
                                                    secondCateModle.waitImageCount = modle.waitImageCount;
                                                    secondCateModle.orderNum = modle.orderNum;
                                                    secondCateModle.payStatus = modle.payStatus;
                                                    secondCateModle.payUrl = modle.payUrl;
                                                    secondCateModle.originalPrice = modle.originalPrice;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //商品都查询出来
                            Collection<AiRecognitionGoodsModle> firstModleList = goodsCatemap.values();
                            // Goods of the category and of every sub-category are gathered into
                            // one list. The "all" entry's id equals the category id, so its map is
                            // skipped, and a product already taken from the category's own map is
                            // not added again from a sub-category.
                            ArrayList<AiRecognitionGoodsModle> allList = new ArrayList<>();
                            // Products from the category's own map come first, then products found
                            // only in child maps.
                            allList.addAll(firstModleList);
                            if (null != secondGoodsCates) {
                                for (Map<Long, AiRecognitionGoodsModle> modelmap : secondGoodsCates) {
                                    if (modelmap == goodsCatemap) {
                                        continue;
                                    }
                                    Collection<AiRecognitionGoodsModle> secondCateModle = modelmap.values();
                                    for (AiRecognitionGoodsModle secondModle : secondCateModle) {
                                        if (!goodsCatemap.containsKey(secondModle.goodsId)) {
                                            allList.add(secondModle);
                                        }
                                    }
                                }
                            }
                            //本地图片数量
                            Map<Long, AiRecognitionGoodsModle> localGoodsList = IManager.ManagerFactory.getService(AiRecognitionImageModelBiz.class).findImageCountListByCategoryId(finalCategoryIdStr);
                            // Local image counts come from the image store, keyed by goods ID, and
                            // a product with no stored images gets 0. The status then depends on
                            // whether server figures were merged into the product.
                            for (AiRecognitionGoodsModle localModle : allList) {
                                AiRecognitionGoodsModle aiRecognitionGoodsModle = localGoodsList.get(localModle.goodsId);
                                if (aiRecognitionGoodsModle == null) {
                                    localModle.localImageCount = 0;
                                } else {
                                    localModle.localImageCount = aiRecognitionGoodsModle.localImageCount;
                                }
                                //有网络数据状态处理---------------------------------------------start
                                if (localModle.mixedData) {
                                    //已支付
                                    if (localModle.payStatus == 1) {
                                        //网络审核图片失败数量大于0
                                        if (localModle.failImageCount > 0) {
                                            // Paid products are checked in this order: any failed
                                            // server image wins, then any image waiting for
                                            // review, then fewer than 20 images in total, then any
                                            // new local image, and otherwise success. Example: 15
                                            // server and 3 local images with none failed or
                                            // waiting give 18 < 20, so lack of picture. 18 server
                                            // and 4 local give 22 with local images present, so
                                            // picture change.
                                            localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_audit_failure;
                                        } else if (localModle.waitImageCount > 0) {
                                            //网络审核图片待审核数量大于0
                                            localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_pending_review;
                                        } else if ((localModle.imageCount + localModle.localImageCount) < 20) {
                                            //网络+本地图片数量小于最小值(20张)
                                            localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_lack_of_picture;
                                        } else if (localModle.localImageCount > 0) {
                                            //存在本地新添加图片:可以续拍,也可以重新购买
                                            localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_picture_change;
                                        } else {
                                            //网络所有图片全部成功通过
                                            localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_audit_success;
                                        }
                                    } else if (localModle.payStatus == 0) {
                                        // An unpaid server order shows pending payment whatever
                                        // its counts. Any payStatus other than 0 or 1 leaves
                                        // showStatus as it was.
                                        localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_pending_payment;
                                    }
                                } else {
                                    //没有服务器上的商品数据-----------------------------------start
                                    if (localModle.localImageCount < AiRecognitionAdapter.minPhoneCount) {
                                        // Without server data the threshold is
                                        // AiRecognitionAdapter.minPhoneCount instead of the fixed
                                        // 20 used for paid products. Reaching it sets pending
                                        // payment.
                                        localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_lack_of_picture;
                                    } else {
                                        localModle.showStatus = AiRecognitionGoodsModle.LocalShowStatus.string_pending_payment;
                                    }
                                    //没有服务器上的商品数据-----------------------------------end
                                }
                                //有网络数据状态处理---------------------------------------------end
                            }
                            return allList;
                        } else {
                            return null;
                        }
                    }
                }), new RxSubscriber<ArrayList<AiRecognitionGoodsModle>>() {
            @Override
            protected void onSuccess(ArrayList<AiRecognitionGoodsModle> aiRecognitionGoodsModles) {
                // A null list comes from a reply whose code was not 10000.
                if (aiRecognitionGoodsModles == null) {
                    view.onLoadFail("查询数据错误");
                } else {
                    view.onLoadGoods(aiRecognitionGoodsModles);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                view.onLoadFail(errorMsg);
            }

            @Override
            public void onCompleted() {
                // Hides the loading dialog before passing completion on to the base subscriber.
                view.hideLoadingDialog();
                super.onCompleted();
            }
        });
    }

    /**
     * 支付
     *
     * @param aiRecognitionGoodsModleList
     */
    public void selfCheckoutPayOrderUpload(final List<AiRecognitionGoodsModle> aiRecognitionGoodsModleList) {
        // The chain builds the order locally, drops it if incomplete, uploads it, and updates the
        // image store on success.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // The order is built from the shopper detail, the first cloud login message and the
        // machine configuration. If any of these is missing, the mapper returns null.
        addSubscription(Observable.just(aiRecognitionGoodsModleList).map(new Func1<List<AiRecognitionGoodsModle>, PayOrderModel>() {
            @Override
            public PayOrderModel call(List<AiRecognitionGoodsModle> aiRecognitionGoodsModleList) {
                PayOrderModel payOrderModel = new PayOrderModel();
                ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
                if (shopperDetail != null) {
                    payOrderModel.storeId = shopperDetail.getShopper_id();
                    payOrderModel.shopId = shopperDetail.getShop_id();
                    payOrderModel.source = "1301";
                    PayOrderGoodItemListModel orderGoodItemListModel = new PayOrderGoodItemListModel();
                    orderGoodItemListModel.shopId = shopperDetail.getShop_id();
                    orderGoodItemListModel.storeId = shopperDetail.getShopper_id();
                    CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                    if (cloudLoginMessage == null) {
                        return null;
                    }
                    orderGoodItemListModel.shopCode = cloudLoginMessage.getShopperCode();
                    if (configXml != null) {
                        payOrderModel.machineId = configXml.getMachineId();
                        orderGoodItemListModel.machineId = configXml.getMachineId();
                        // A new order number is created from the shopper ID parsed as an int. The
                        // same number is set on the order and on every item.
                        String orderNum = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
                        orderGoodItemListModel.orderNum = orderNum;
                        orderGoodItemListModel.originalPrice = "";
                        orderGoodItemListModel.totalPrice = "";
                        orderGoodItemListModel.tradeNum = "";
                        orderGoodItemListModel.orderStatus = "0";
                        orderGoodItemListModel.source = "1301";
                        orderGoodItemListModel.orderDesc = "";
                        orderGoodItemListModel.orderTime = "";
                        orderGoodItemListModel.payTime = "";
                        orderGoodItemListModel.payModel = "0";
                        List<PayOrderGoodItemListModel.OrderItemsBean> itemsBeanList = new ArrayList<>();
                        // Creates one item per product, each carrying the product's local image
                        // count, and the order totals add these up. Example: two products with 20
                        // and 25 local images add 2 to goodsCount and 45 to imageCount.
                        for (AiRecognitionGoodsModle recognitionGoodsModle : aiRecognitionGoodsModleList) {
                            PayOrderGoodItemListModel.OrderItemsBean orderItemsBean = new PayOrderGoodItemListModel.OrderItemsBean();
                            orderGoodItemListModel.imageCount += recognitionGoodsModle.localImageCount;
                            orderGoodItemListModel.goodsCount++;
                            orderItemsBean.shopId = shopperDetail.getShop_id();
                            orderItemsBean.storeId = shopperDetail.getShopper_id();
                            orderItemsBean.shopCode = cloudLoginMessage.getShopperCode();
                            orderItemsBean.orderNum = orderNum;
                            orderItemsBean.goodsId = recognitionGoodsModle.goodsId + "";
                            orderItemsBean.imageCount = recognitionGoodsModle.localImageCount;
                            orderItemsBean.goodsName = recognitionGoodsModle.goodsName;
                            orderItemsBean.originalPrice = "";
                            orderItemsBean.buyPrice = "";
                            orderItemsBean.itemDesc = "";
                            itemsBeanList.add(orderItemsBean);
                        }
                        orderGoodItemListModel.orderItems = itemsBeanList;
                        payOrderModel.jsonOrder = orderGoodItemListModel;
                        return payOrderModel;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }).filter(new Func1<PayOrderModel, Boolean>() {
            @Override
            public Boolean call(PayOrderModel orderModel) {
                // A null order is reported to the view here and then dropped, so nothing is
                // uploaded. The stream then ends empty: onSuccess is not called, but onCompleted
                // still refreshes the view and hides the dialog.
                boolean promotionToJson = orderModel != null;
                if (!promotionToJson) {
                    view.onLoadFail(BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.data_processing_error));
                }
                return promotionToJson;
            }
        }).flatMap(new Func1<PayOrderModel, Observable<AiUploadModleResult>>() {
            @Override
            public Observable<AiUploadModleResult> call(PayOrderModel payOrderModel) {
                Map<String, Object> params = new HashMap<>();
                // The item list is sent as a single Gson-serialised JSON string under jsonOrder,
                // and the other fields as plain parameters.
                params.put("jsonOrder", DBAppication.gson.toJson(payOrderModel.jsonOrder));
                params.put("machineId", payOrderModel.machineId);
                params.put("shopId", payOrderModel.shopId);
                params.put("source", payOrderModel.source);
                params.put("storeId", payOrderModel.storeId);
                return model.selfCheckoutPayOrderUpload(params);
            }
        }).map(new Func1<AiUploadModleResult, AiUploadModleResult>() {
            @Override
            public AiUploadModleResult call(AiUploadModleResult uploadModleResult) {
                // On success, the image store is updated with the returned order data for these
                // products before the view shows the payment dialog. A failed result leaves the
                // store unchanged.
                if (uploadModleResult.success) {
                    IManager.ManagerFactory.getService(AiRecognitionImageModelBiz.class).bindOrderNumToImageModel(aiRecognitionGoodsModleList, uploadModleResult.uploadOrderVo, 0);
                }
                return uploadModleResult;
            }
        }), new RxSubscriber<AiUploadModleResult>() {
            @Override
            protected void onSuccess(AiUploadModleResult msg) {
                // A reply that arrived but reports failure shows the server's own message.
                if (msg.success) {
                    view.showPayDialogFragment(msg.uploadOrderVo);
                } else {
                    view.onLoadFail(msg.msg);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                view.onLoadFail(errorMsg);
            }

            @Override
            public void onCompleted() {
                // The current category is reloaded whenever the stream completes, including after
                // the order was dropped as incomplete.
                view.refreshCurrentAssortmentData();
                view.hideLoadingDialog();
                super.onCompleted();
            }
        });
    }

    /**
     * Opens a multi-select gallery limited to 20 images for one product. The picked paths are
     * stored as local image records carrying the product's goods ID, category ID and order number.
     * After a successful save, the product's localImageCount grows by the number picked and the
     * detail screen opens; a failed save shows a toast. Being static, it works from the passed
     * context rather than the view.
     */
    public static void selectphotos(final Context context, final AiRecognitionGoodsModle aiRecognitionGoodsModle) {
        MediaGridFragment.setImageStoreDir(new File(FileUtil.AIPICTUREPATH));
        // The listener is set on a shared singleton, replacing any earlier one. Only the max-size
        // case is handled, with a toast naming the limit.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {
                //不需要实现此方法
            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_max_select_num, String.valueOf(maxSize)));
            }
        });
        RxGalleryFinal
                .with(context)
                .image()
                .multiple()
                .maxSize(20)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        List<MediaBean> result = imageMultipleResultEvent.getResult();
                        final ArrayList<AiRecognitionImageModel> localImagelist = new ArrayList<>();
                        // categoryId is the string the product was filed under in goodsMap, so
                        // images picked for a first-level copy carry the first-level ID.
                        for (MediaBean mediaBean : result) {
                            AiRecognitionImageModel imageLocationModel = new AiRecognitionImageModel();
                            imageLocationModel.imageUrl = mediaBean.getOriginalPath();
                            imageLocationModel.goodsId = aiRecognitionGoodsModle.goodsId;
                            imageLocationModel.categoryId = aiRecognitionGoodsModle.categoryId;
                            imageLocationModel.orderNum = aiRecognitionGoodsModle.orderNum;
                            localImagelist.add(imageLocationModel);
                        }
                        // The count is raised inside the callable and only after the store reports
                        // success, so a failed save leaves localImageCount unchanged.
                        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Boolean>() {
                            //保存所选图片并累加本地图片数量
                            @Override
                            public Boolean call() {
                                if (IManager.ManagerFactory.getService(AiRecognitionImageModelBiz.class).saveImageModelByGoodId(localImagelist)) {
                                    aiRecognitionGoodsModle.localImageCount += (localImagelist.size());
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }, new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // A false result and a thrown error both show the same retry
                                // toast.
                                if (!aBoolean) {
                                    ToastUtil.showShort("图片保存失败，请重新选择");
                                } else {
                                    AiRecognitionDetailActivity.startActivity(context, aiRecognitionGoodsModle);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showShort("图片保存失败，请重新选择");
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                })
                .openGallery();
    }

    /**
     * 上传服务器
     *
     * @param orderNum
     */
    public static void uploadAiImage(final String orderNum, final OnUploadImageListener onUploadImageListener) {
        // The order number is stored in BaseApp's backProseUploadImageGoodMap for the whole run.
        // It is removed at the end, whether the run completes or fails, just before the listener
        // is called.
        BaseApp.getInstance().backProseUploadImageGoodMap.put(orderNum, orderNum);
        final Map<String, String> params = new HashMap<>();
        params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("source", "1301");
        params.put("orderNum", orderNum + "");
        // The outer work is subscribed on an io thread and its Boolean result is observed on the
        // main thread: true unless some image upload was marked as failed.
        Observable.just(true).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                List<AiRecognitionImageModel> imageModels = IManager.ManagerFactory.getService(AiRecognitionImageModelBiz.class).getImageModelsByOrderNum(orderNum);
                // A one-element array lets the inner callbacks clear the flag. It starts true, so
                // an order with no stored images reports success.
                final Boolean[] uploadAiImageSuccess = {true};
                for (AiRecognitionImageModel aiRecognitionImageModel : imageModels) {
                    // Each image is shrunk to fit 1920 by 1080 into a temporary file named after
                    // the original path plus "temp.png", e.g. "/a/b.jpg" gives "/a/b.jpgtemp.png".
                    // That copy is the one uploaded, and it is deleted when the reply or an error
                    // arrives.
                    final String tempFile = aiRecognitionImageModel.imageUrl + "temp.png";
                    Observable.just(aiRecognitionImageModel).flatMap(new Func1<AiRecognitionImageModel, Observable<String>>() {
                        @Override
                        public Observable<String> call(AiRecognitionImageModel aiRecognitionImageModel) {
                            // params is shared by all images, so each image overwrites goodsId
                            // before its own request is built.
                            params.put("goodsId", aiRecognitionImageModel.goodsId + "");
                            File imageFile = new File(aiRecognitionImageModel.imageUrl);
                            File tempfile2 = new File(tempFile);
                            FileUtil.getSmallBitmap(aiRecognitionImageModel.imageUrl, 1920, 1080, tempfile2);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), tempfile2);
                            // The form field is goodsImg, and the file name sent is the original
                            // image's, not the temporary file's.
                            MultipartBody.Part body = MultipartBody.Part.createFormData("goodsImg", imageFile.getName(), requestBody);
                            return AiRecognitionModel.uploadAiImage(params, body);
                        }
                    }).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            File tempfile2 = new File(tempFile);
                            if (tempfile2.exists()) {
                                // The resized copy is removed once the reply has arrived.
                                tempfile2.delete();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A reply whose success field is true deletes that image's local
                                // record. A false value, a reply that is not valid JSON, or a
                                // missing field keeps the record and marks the run as failed.
                                if (jsonObject.getBoolean("success")) {
                                    IManager.ManagerFactory.getService(AiRecognitionImageModelBiz.class).deleteImageModel(aiRecognitionImageModel);
                                } else {
                                    uploadAiImageSuccess[0] = false;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                uploadAiImageSuccess[0] = false;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // An upload error also removes the temporary copy and marks the run as
                            // failed, and the image's record is kept.
                            File tempfile2 = new File(tempFile);
                            if (tempfile2.exists()) {
                                tempfile2.delete();
                            }
                            uploadAiImageSuccess[0] = false;
                        }
                    });
                }
                return uploadAiImageSuccess[0];
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // A false result shows the warning toast and a true result shows the success
                // toast.
                if (!aBoolean) {
                    ToastUtil.showShort(BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.pay_update_image_warn_info));
                } else {
                    ToastUtil.showShort(BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.pay_update_image_success_info));
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On an error, the order number is removed from the map and the listener is
                // called, the same as on completion.
                BaseApp.getInstance().backProseUploadImageGoodMap.remove(orderNum);
                ToastUtil.showShort(BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.pay_update_image_warn_info));
                if (onUploadImageListener != null) {
                    onUploadImageListener.onFinishUploadImage();
                }
            }
        }, new Action0() {
            @Override
            public void call() {
                // At the normal end, after the result toast, the order number is removed from the
                // map and the listener runs.
                BaseApp.getInstance().backProseUploadImageGoodMap.remove(orderNum);
                if (onUploadImageListener != null) {
                    onUploadImageListener.onFinishUploadImage();
                }
            }
        });
    }

}
