/*
 * Presenter for a goods and category settings screen: it loads categories and specifications,
 * lists goods per category, adds categories, saves goods, changes shelf state and sets lock
 * status. Each request method shows the view's loading dialog, builds parameters from the app
 * config and shopper detail, and subscribes through addSubscription. Results come back to the view
 * through its onLoad callbacks or onLoadFail. Some bodies are JSON written by hand
 * (buildRequestBody through the recursive parseParams, and saveGoodsToShopForBatch), while others
 * use maps or form-data parts. A successful lock change updates the local promotion record and
 * passes it on to other terminals, and a successful shelf update with state 2 goes on to
 * saveGoodsToShopForBatch.
 */
package com.ixdenex.setting.goods.add.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.GoodInfo.GoodBean;
import com.ixdenex.base.bean.GoodUpdateInfo;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.bean.SortAddInfo;
import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;
import com.ixdenex.base.bean.gooddefault.SaveGoodToShopForBatchResultBean;
import com.ixdenex.base.bean.gooddefault.SaveOrUpdateGoodsResultBean;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.GnwayApiService;
import com.ixdenex.base.net.httpapi.GoodsManagerApiService;
import com.ixdenex.base.net.httpapi.ServerApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsSpecificationBiz;
import com.ixdenex.setting.goods.add.model.GoodSettingModel;
import com.ixdenex.setting.goods.add.view.GoodsSettingView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.ConfigXml;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品分类设置
 */
public class GoodSettingPresenter extends MVPPresenter<GoodsSettingView, GoodSettingModel> {

    /**
     * Supplies the model whose request observables the category, goods, save and update methods
     * subscribe to.
     */
    @Override
    protected GoodSettingModel createModel() {
        return new GoodSettingModel();
    }

    @Override
    protected void initData() {
        // Both loads start at once and neither waits for the other; each shows and hides the
        // shared loading dialog by itself.
        qryGoodsSort();
        findSpecificationList();
    }

    /**
     * 查询商品分类
     */
    public void qryGoodsSort() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        Map<String, Object> params = new HashMap<>();
        ConfigXml config = BaseApp.getInstance().getConfigXml();
        // machineId falls back to an empty string when no config is loaded, so the key is still
        // sent.
        String machineId = "";
        if (config != null)
            machineId = config.getMachineId();
        // The stored user name and password from SpUtil are sent together with the shop id and
        // machine id.
        params.put("username", SpUtil.getString("user_name"));
        params.put("password", SpUtil.getString("pass_word"));
        params.put("shopperId", BaseApp.getInstance().shop_id);
        params.put("machineId", machineId);

        // On success the whole category list goes to the view unchanged.
        addSubscription(model.findAllCategoryRef(params), new RxSubscriber<List<Assortment>>() {
            @Override
            protected void onSuccess(List<Assortment> assortments) {
                view.onLoadGoodsSort(assortments);
            }

            @Override
            protected void onFailure(String e) {
                view.onLoadFail(e);
            }

            // The dialog is hidden in onCompleted, which RxJava calls only after a stream ends
            // without an error.
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoadingDialog();
            }
        });
    }


    /**
     * 查询商品规格
     */
    public void findSpecificationList() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));

        // Reuses the mapping that buildRequestBody and saveGoodsToShopForBatch also use: the
        // detail's shop id becomes shopper_id and its shopper id becomes store_id.
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        JSONObject object = new JSONObject();
        try {
            object.put("shopper_id", shopperDetail.getShop_id());
            object.put("store_id", shopperDetail.getShopper_id());
            // create_time is the current device time in the pattern yyyy-MM-dd HH:mm:ss.
            object.put("create_time", DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            // If a put fails, the body is still sent with the keys that were added before the
            // failure.
            e.printStackTrace();
        }
        String json = object.toString();
        // The JSON text is the raw body, even though the declared media type is form-urlencoded.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), json);

        Map<String, String> requestData = new HashMap<>();
        // The goods-manager calls in this class pass invoke_source 9999 in a separate parameter
        // map.
        requestData.put("invoke_source", "9999");

        GoodsManagerApiService goodsManagerApiService = ServiceFactory.findApiService(GoodsManagerApiService.class, GsonConverterFactory.create(), "findSpecificationList");
        addSubscription(goodsManagerApiService.findSpecificationList(body, requestData), new RxSubscriber<HttpResult<List<GoodsSpecificationEty>>>() {
            @Override
            protected void onSuccess(HttpResult<List<GoodsSpecificationEty>> goodsSizeBeanList) {
                // 将请求到的数据取出来存进数据库
                if (goodsSizeBeanList != null && goodsSizeBeanList.getData() != null && goodsSizeBeanList.getData().size() > 0) {
                    // Only a non-empty list is saved to the local specification store and handed
                    // to the view. A null or empty result skips both steps and only hides the
                    // dialog.
                    IManager.ManagerFactory.getService(GoodsSpecificationBiz.class).saveGoodsSpecifications(goodsSizeBeanList.getData());
                    view.onLoadGoodsSpecification(goodsSizeBeanList.getData());
                }
                view.hideLoadingDialog();
            }

            @Override
            protected void onFailure(String message) {
                view.hideLoadingDialog();
                view.onLoadFail(message);
            }
        });

    }

    /**
     * Locks or unlocks one goods item through the batch endpoint. isLockFood "1" means lock
     * (operate type 1), and any other value, including null, means unlock (2). position is
     * returned to the view only on success so the row can be refreshed.
     */
    public void saveLockFood(final int position, final GoodBean updateGoodInfo, final String isLockFood) {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        Map<String, Object> params = new HashMap<>();
        params.put("invoke_source", "9999");
        RequestBodyParams.BatchLockFoodParams batchLockFoodParams = new RequestBodyParams.BatchLockFoodParams();
        //mac Cid
        batchLockFoodParams.setShopper_id(BaseApp.getInstance().getConfigXml().getShopperId());
        //  门店 id
        batchLockFoodParams.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
        // 商品 id
        List<Long> list = new ArrayList<>();
        // Each id list holds exactly one element, for this single goods item.
        list.add(updateGoodInfo.getId());
        batchLockFoodParams.setGoods_id_list(list);
        // 1：商品， 2分组， 3操作
        batchLockFoodParams.setType(1);
        //2-规格id 3-属性id
        List<Long> listSizaId = new ArrayList<>();
        listSizaId.add(updateGoodInfo.getSizaId());
        // This first goods_ids value is always replaced by the is_package check below.
        batchLockFoodParams.setGoods_ids(listSizaId);
        //查询当前标记
        CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(updateGoodInfo.getId());
        //更新标记
        if (currentPromotion != null) {
            // is_package is copied from the local promotion record when one exists; otherwise it
            // keeps the bean's default.
            batchLockFoodParams.setIs_package(currentPromotion.getIs_package());
        }
        // 因为业管规格和属性传的id不一样：规格-》goods_id,属性-》goods_attr_id,所以判断is_package来规定传的id
        if (currentPromotion != null && currentPromotion.getIs_package() > 0) {
            batchLockFoodParams.setGoods_ids(list);
        } else {
            batchLockFoodParams.setGoods_ids(listSizaId);
        }
        //1 已锁定  2未锁定
        batchLockFoodParams.setIs_lock(2);
        //1 锁菜 2 解锁
        int operateType = 1;
        // Example: isLockFood "0" gives operateType 2.
        if (!"1".equals(isLockFood)) {
            operateType = 2;
        }
        batchLockFoodParams.setOperate_type(operateType);
        //如果是沽清就传1301
        if (operateType == 2 && batchLockFoodParams.getIs_package() > 0) {
            batchLockFoodParams.setSource(1301);
        }

        // 批量沽清的api
        String json = com.alibaba.fastjson.JSONObject.toJSONString(batchLockFoodParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(ServiceFactory.findApiService(GnwayApiService.class).saveGoodsIfLockedForBatch(requestBody, params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                // The raw string response is parsed into HttpResult. Code 10000 counts as success,
                // 40004 shows sub_msg, and any other code shows msg.
                HttpResult result = JSON.parseObject(response, HttpResult.class);
                if (TextUtils.equals(result.getCode(), "10000")) {
                    view.onLoadLockFoodStatus(position);
                    // After the view is updated, the local record changes and a "refresh" event
                    // tagged mark_goods_refresh is posted.
                    updateLocalLockFood(updateGoodInfo.getId(), isLockFood);
                    EventBus.getDefault().post("refresh", "mark_goods_refresh");
                } else if (TextUtils.equals(result.getCode(), "40004")) {
                    view.onLoadFail(result.getSub_msg());
                } else {
                    view.onLoadFail(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String e) {
                view.onLoadFail(e);
            }
        });
    }


    /**
     * 批量添加门店接口
     *
     * @param goodBean
     */
    private void saveGoodsToShopForBatch(final GoodBean goodBean) {
        // Called only from updateGoodsShelfState after a successful update with state 2. The JSON
        // is joined by hand: the goods id is a bare number and the ids are quoted strings.
        // Example: goods 42, store "S1", shop "P1" gives {"goods_ids": [42],"store_ids":
        // ["S1"],"shopper_id":"P1","is_distribute": 1}.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        StringBuffer json = new StringBuffer();
        json.append("{\"goods_ids\": [")
                .append(goodBean.getId()).append("],")
                .append("\"store_ids\": [\"").append(shopperDetail.getShopper_id()).append("\"],")
                .append("\"shopper_id\":\"").append(shopperDetail.getShop_id()).append("\",")
                .append("\"is_distribute\": 1").append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), json.toString());
        Map<String, String> requestData = new HashMap<>();
        requestData.put("invoke_source", "9999");
        addSubscription(model.saveGoodsToShopForBatch(body, requestData), new RxSubscriber<HttpResult<SaveGoodToShopForBatchResultBean>>() {
            @Override
            protected void onSuccess(HttpResult<SaveGoodToShopForBatchResultBean> httpResult) {
                // A null result or any code other than 10000 shows the generic operate-failed
                // text.
                if (httpResult != null && "10000".equals(httpResult.getCode())) {
                    view.onLoadAddGoods(goodBean);
                    view.hideLoadingDialog();
                } else {
                    view.onLoadFail(StringXmlUtil.getInstance().getString(R.string.main_operate_failed));
                }
            }

            @Override
            protected void onFailure(String message) {
                view.hideLoadingDialog();
                view.onLoadFail(message);
            }
        });
    }

    /**
     * 拼接保存商品的请求参数
     */
    private StringBuffer buildRequestBody(GoodBean goodBean, ShopperDetail shopperDetail) {
        // A LinkedHashMap keeps insertion order, so the top-level JSON keys come out in the order
        // they are put here, with id last. Fields this screen does not edit are sent as empty
        // strings or fixed defaults.
        StringBuffer requestBody = new StringBuffer();
        Map<String, Object> sizesMap = new LinkedHashMap<>();
        sizesMap.put("store_id", shopperDetail.getShopper_id());
        sizesMap.put("shopper_id", shopperDetail.getShop_id());
        sizesMap.put("category_id", goodBean.getCategoryId());
        sizesMap.put("account_unit_id", "");
        sizesMap.put("bag_price", "");   //包装费
        sizesMap.put("price", goodBean.getPrice());
        sizesMap.put("in_code", goodBean.getInCode());
        sizesMap.put("is_package", goodBean.isIsPackage() ? 1 : 0); //是否套餐
        // is_weight is 1 only when the type is exactly "kg".
        sizesMap.put("is_weight", "kg".equals(goodBean.getType()) ? 1 : 0);  //是否称重 1 是 0否
        sizesMap.put("bar_code", goodBean.getBarCode());
        sizesMap.put("description", goodBean.getDescription());
        sizesMap.put("sort_code", goodBean.getSortCode());
        sizesMap.put("is_attach", 1);  // 是否附加
        sizesMap.put("name", goodBean.getName());
        sizesMap.put("introduce", "");
        sizesMap.put("unit_id", 1);
        sizesMap.put("label_uuid", "");

        sizesMap.put("member_price", "");
        sizesMap.put("min_add_unit", "1");
        // The same minimum image path also fills screen_image_path, and it becomes empty when the
        // path is null or empty.
        sizesMap.put("min_image_path", TextUtils.isEmpty(goodBean.getMinImagePath()) ? "" : goodBean.getMinImagePath());
        sizesMap.put("min_image_name", "");
        sizesMap.put("min_sell", "1");
        // Empty HashMaps are written by parseParams as [].
        sizesMap.put("prop_infos", new HashMap<>());
        sizesMap.put("rel_goods_cooking", new HashMap<>());
        sizesMap.put("screen_image_path", TextUtils.isEmpty(goodBean.getMinImagePath()) ? "" : goodBean.getMinImagePath());
        sizesMap.put("statistics_uuid", "");
        sizesMap.put("store_price", "");
        sizesMap.put("third_goods_id", "");
        sizesMap.put("third_goods_code", "");

        // A plain HashMap, so the order of the nested keys follows HashMap iteration. parseParams
        // writes it as "size_list":[{...}].
        Map<String, Object> goodsSizeInfoMap = new HashMap<>();
        goodsSizeInfoMap.put("type", goodBean.getType());
        goodsSizeInfoMap.put("default_size", 1);
        goodsSizeInfoMap.put("price", goodBean.getPrice());
        goodsSizeInfoMap.put("sort_code", goodBean.getSortCode());

        goodsSizeInfoMap.put("is_system_record", 1);

        goodsSizeInfoMap.put("size_code", goodBean.getSizeCode());
        goodsSizeInfoMap.put("price_rate", 1);
        goodsSizeInfoMap.put("bag_price", "");
        goodsSizeInfoMap.put("description", "");
        goodsSizeInfoMap.put("member_price", "");
        // A zero size id is sent as "" and any other id as its number; the goods id at the end
        // follows the same rule.
        goodsSizeInfoMap.put("id", goodBean.getSizaId() == 0 ? "" : goodBean.getSizaId());
        sizesMap.put("size_list", goodsSizeInfoMap);
        sizesMap.put("id", goodBean.getId() == 0 ? "" : goodBean.getId());
        parseParams(requestBody, sizesMap);
        return requestBody;
    }


    /**
     * 查询单个分类下的商品
     *
     * @param categoryId
     */
    public void qrySortGoods(final long categoryId) {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        Map<String, Object> params = new HashMap<>();
        String shop_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // sign is the MD5 of commonCode, the shopper id, publicKey and specialCode joined in that
        // order. updateGoodsShelfState uses the same formula, and addGoodsSort uses its id
        // argument in place of the shopper id.
        final String sign = MD5.md5crypt(AppConfig.commonCode + shop_id + AppConfig.publicKey + AppConfig.specialCode);
        params.put("sign", sign);
        params.put("shopperId", shop_id);
        params.put("categoryId", categoryId);
        // type carries the shopper's IS_OPEN_ESTIMATE_SPECIFICATIONS setting.
        params.put("type", BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS());
        addSubscription(model.listGoodsSize(params), new RxSubscriber<GoodInfo>() {
            @Override
            protected void onSuccess(GoodInfo goodInfo) {
                // Empty or null data reaches the view as null, not as an empty list.
                if (goodInfo != null && !DataUtil.isEmpty(goodInfo.getData())) {
                    List<GoodBean> goodsData = parseSize(categoryId, goodInfo.getData());
                    view.onLoadSortGoods(goodsData);
                } else {
                    view.onLoadSortGoods(null);
                }
                view.hideLoadingDialog();
            }

            @Override
            protected void onFailure(String e) {
                view.onLoadFail(e);

            }
        });
    }

    /**
     * 处理商品和对应规格
     */
    private List<GoodBean> parseSize(long categoryId, List<GoodBean> mGoodData) {
        // Flattens the goods into one entry per size. Example: a goods item with sizes A and B
        // becomes two clones, each with the category id plus the price, type, default flag and id
        // of its own size. Input order is kept. Goods with no sizes produce nothing, and a failed
        // clone drops only that size.
        List<GoodBean> parseSizeGData = new ArrayList<>();
        for (GoodBean goodBean : mGoodData) {
            List<GoodBean.SizesBean> sizes = goodBean.getSizes();
            if (sizes == null || sizes.size() == 0) {
                // A goods entry with no sizes is skipped, and the scan goes on with the next one.
                continue;
            } else {
                for (GoodBean.SizesBean sizesBean : sizes) {
                    try {
                        // Each size gets its own clone so that setting the size fields does not
                        // overwrite the source bean or the other rows.
                        GoodBean newGoodBean = goodBean.clone();
                        newGoodBean.setCategoryId(categoryId);
                        newGoodBean.setPrice(sizesBean.getPrice());
                        newGoodBean.setType(sizesBean.getType());
                        newGoodBean.setDefault(sizesBean.isIsDefault());
                        newGoodBean.setSizaId(sizesBean.getId());
                        parseSizeGData.add(newGoodBean);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return parseSizeGData;
    }

    /**
     * 添加商品分类
     */
    public void addGoodsSort(String sortName, String sortCode, Integer id, final int categoryDeep, int tempStorageParentPosition, final int position) {
        // id serves as both the sign input and shopperId. categoryDeep 1 adds a top-level
        // category; 2 adds a child and also sends tempStorageParentPosition as categoryParentId.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        Map<String, Object> params = new HashMap<>();
        final String sign = MD5.md5crypt(AppConfig.commonCode + id + AppConfig.publicKey + AppConfig.specialCode);
        params.put("sign", sign);
        params.put("shopperId", id);
        params.put("categoryName", sortName);
        params.put("categorySortCode", sortCode);
        params.put("categoryDeep", categoryDeep);
        if (categoryDeep == 2) {
            params.put("categoryParentId", tempStorageParentPosition);
        }
        addSubscription(model.goodSortAdd(params), new RxSubscriber<SortAddInfo>() {
            @Override
            protected void onSuccess(SortAddInfo sortAddInfo) {
                // Depth 1 builds an Assortment and the view gets (null, assortment, 0). Depth 2
                // builds a SubListBean with parent and discount data and the view gets the
                // caller's position. Any other depth only hides the dialog.
                if (sortAddInfo.isSuccess() && sortAddInfo.getData() != null) {
                    SortAddInfo.DataBean dataBean = sortAddInfo.getData();
                    if (categoryDeep == 1) {
                        Assortment assortment = new Assortment();
                        assortment.setId(dataBean.getId());
                        assortment.setName(dataBean.getName());
                        assortment.setSortCode(dataBean.getSortCode());
                        view.onLoadAddSort(null, assortment, 0);
                    } else if (categoryDeep == 2) {
                        Assortment.SubListBean subListBean = new Assortment.SubListBean();
                        subListBean.setDeep(dataBean.getDeep());
                        subListBean.setId(dataBean.getId());
                        subListBean.setName(dataBean.getName());
                        subListBean.setParent(dataBean.getParent());
                        subListBean.setSortCode(dataBean.getSortCode());
                        subListBean.setIs_discount(dataBean.getIsDiscount());
                        view.onLoadAddSort(subListBean, null, position);
                    }
                } else {
                    view.onLoadFail(sortAddInfo.getMsg());
                }
                view.hideLoadingDialog();
            }

            @Override
            protected void onFailure(String message) {
                view.onLoadFail(message);
            }
        });
    }

    /**
     * 保存商品信息
     */
    public void saveGoods(final GoodBean goodBean) {
        // On code 10000 the server-assigned id is written back into the caller's goodBean before
        // the view receives it, so the caller's object changes.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));

        StringBuffer requestBody = buildRequestBody(goodBean, BaseApp.getInstance().getShopperDetail());
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), requestBody.toString());
        Map<String, String> requestData = new HashMap<>();
        requestData.put("invoke_source", "9999");
        addSubscription(model.saveGoods(body, requestData), new RxSubscriber<HttpResult<SaveOrUpdateGoodsResultBean>>() {
            @Override
            protected void onSuccess(HttpResult<SaveOrUpdateGoodsResultBean> resultBeanHttpResult) {
                if (resultBeanHttpResult != null && "10000".equals(resultBeanHttpResult.getCode())) {
                    goodBean.setId(resultBeanHttpResult.getData().getId());
                    view.onLoadAddGoods(goodBean);
                    view.hideLoadingDialog();
                } else {
                    view.onLoadFail(StringXmlUtil.getInstance().getString(R.string.main_operate_failed));
                }

            }

            @Override
            protected void onFailure(String message) {
                view.hideLoadingDialog();
                view.onLoadFail(message);
            }
        });
    }

    /**
     * 更新商品上下架状态
     */
    public void updateGoodsShelfState(final int state, final GoodBean goodBean) {
        // State 3 sends the full goods fields as form-data parts with the current isShelf
        // unchanged. Any other state sends only the id, shopper, sign and a toggled isShelf.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        String shop_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        final String sign = MD5.md5crypt(AppConfig.commonCode + shop_id + AppConfig.publicKey + AppConfig.specialCode);
        int goodState = goodBean.getIsShelf();
        HashMap<String, RequestBody> params = new HashMap<>();
        if (state == 3) {
            StringBuffer sizeInfo = new StringBuffer();
            // Size JSON uses single quotes. Example: type kg, price 12.5, sort code 3, default
            // true, size id 7 gives
            // {'types':['kg'],'prices':[12.5],'sortCodes':[3],'defaults':[true],'sizeIds':[7]}.
            sizeInfo.append("{")
                    .append("'types':" + "['" + goodBean.getType() + "'],")
                    .append("'prices':" + "[" + goodBean.getPrice() + "],")
                    .append("'sortCodes':" + "[" + goodBean.getSortCode() + "],")
                    .append("'defaults':" + "[" + goodBean.isDefault() + "],")
                    .append("'sizeIds':" + "[" + goodBean.getSizaId() + "]")
                    .append("}");
            params.put("sign", getParamsRequestBody(sign));
            params.put("shopperId", getParamsRequestBody(shop_id));
            params.put("categoryId", getParamsRequestBody(goodBean.getCategoryId()));
            params.put("goods.id", getParamsRequestBody(String.valueOf(goodBean.getId())));
            params.put("goods.start", getParamsRequestBody(1));
            params.put("goods.name ", getParamsRequestBody(goodBean.getName()));
            params.put("goods.barCode", getParamsRequestBody(goodBean.getBarCode()));
            params.put("goods.description", getParamsRequestBody(goodBean.getDescription()));
            params.put("goods.sortCode", getParamsRequestBody(goodBean.getSortCode()));
            params.put("goods.isAttach", getParamsRequestBody(0));
            params.put("goods.isBlank", getParamsRequestBody(0));
            params.put("goods.inCode", getParamsRequestBody(goodBean.getInCode()));
            params.put("isShelf", getParamsRequestBody(goodState));
            params.put("json", getParamsRequestBody(sizeInfo.toString()));
            params.put("minImage", getParamsRequestBody(""));
        } else {
            // Toggle: 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
            if (goodState != 1) {
                goodState = 1;
            } else {
                goodState = 0;
            }
            params.put("goods.id", getParamsRequestBody(goodBean.getId()));
            params.put("shopperId", getParamsRequestBody(shop_id));
            params.put("isShelf", getParamsRequestBody(goodState));
            params.put("sign", getParamsRequestBody(sign));
        }

        addSubscription(model.goodUpdate(params), new RxSubscriber<GoodUpdateInfo>() {
            @Override
            protected void onSuccess(GoodUpdateInfo goodUpdateInfo) {
                // onLoadUpdateGoods fires for every successful state, and the bean's own shelf
                // field is not changed here. State 2 also shows any sub message as a toast and
                // then starts the batch add to the store.
                if (goodUpdateInfo != null && goodUpdateInfo.isSuccess()) {
                    if (state == 2) {
                        if (!TextUtils.isEmpty(goodUpdateInfo.getSubMsg())) {
                            ToastUtil.showShort(goodUpdateInfo.getSubMsg());
                        }
                        saveGoodsToShopForBatch(goodBean);
                    }
                    view.onLoadUpdateGoods(goodBean);
                } else {
                    view.onLoadFail(StringXmlUtil.getInstance().getString(R.string.main_operate_failed));
                }

            }

            @Override
            protected void onFailure(String message) {
                view.hideLoadingDialog();
                view.onLoadFail(message);
            }
        });
    }

    /**
     * Wraps one value as a "form-data" part. null becomes "" and other values go through
     * String.valueOf, so 1 becomes "1".
     */
    private RequestBody getParamsRequestBody(Object value) {
        if (value == null)
            value = "";
        RequestBody body = RequestBody.create(MediaType.parse("form-data"), String.valueOf(value));
        return body;
    }

    /**
     * When no local promotion record exists for the goods, nothing is updated, posted or relayed.
     */
    private void updateLocalLockFood(long goodsId, String isLockFood) {
        CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(goodsId);
        if (currentPromotion == null) {
            return;
        }
        currentPromotion.setIf_lock_food(isLockFood);
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).updateCurrentPromotionLockFoot(currentPromotion.getId(), currentPromotion.getIf_lock_food());
        // The cid is posted as a string on the event_goods_lock tag so that listeners can refresh
        // that goods item.
        EventBus.getDefault().post(currentPromotion.getCid().toString(), "event_goods_lock");
        //备机发-》主机-》其他备机
        if (BaseApp.getInstance().isVice) {
            Map<String, Object> params = new HashMap<>();
            params.put("dataJson", JSON.toJSONString(currentPromotion));
            params.put("classCode", String.valueOf(13003));
            // A vice device posts the record with class code 13003 to the host on IO threads. Both
            // handlers are empty, so the reply and any error are ignored.
            ApiManager.doPostLocalIP().doPostTOHost(params).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        } else {
            // A host device pushes the same payload to its vice devices through RefreshServer.
            Map<String, Object> params = new HashMap<>();
            params.put("dataJson", JSON.toJSONString(currentPromotion));
            params.put("classCode", String.valueOf(13003));
            RefreshServer.getInstance().vicePosRefresh(params);
        }

    }

    /**
     * Checks authorization without a loading dialog. The sync button appears only when the call
     * succeeds and the authorization flag equals 1, and failures are ignored.
     */
    public void getKoubeiAuthInfo() {
        String accessId = BaseApp.getInstance().getShopperDetail().getShop_id();
        String mShopID = BaseApp.getInstance().getShopperDetail().getShopper_id();
        ServerApiService serverApiService = ServiceFactory.findApiService(ServerApiService.class);
        addSubscription(serverApiService.getKoubeiAuthInfo(accessId, mShopID), new RxSubscriber<KoubeiInfo>() {
            @Override
            protected void onSuccess(KoubeiInfo koubeiInfo) {
                if (koubeiInfo.isSuccess()) {
                    if (koubeiInfo.getIs_Authorization() == 1) {
                        view.showSyncButton();
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
            }
        });
    }

    /**
     * Recursive JSON writer. Keys are quoted, and every scalar is written as a quoted string after
     * escaping backslashes and quotes, so 12.5 becomes "12.5" and null becomes "". A comma follows
     * a scalar unless its running count i has reached the entry count. Values that are HashMap
     * instances, LinkedHashMap included, are nested: an empty one becomes [] and a non-empty one
     * becomes [{...}]. Example: {a=1, b=x} gives {"a":"1","b":"x"}.
     */
    private void parseParams(StringBuffer requestBody, final Map<String, Object> params) {
        requestBody.append("{");
        int i = 0;
        for (Map.Entry entry : params.entrySet()) {
            requestBody.append("\"" + entry.getKey() + "\":");
            Object value = entry.getValue();
            i++;
            if (value instanceof HashMap) {
                Map newParams = (HashMap) value;
                if (newParams.size() == 0) {
                    requestBody.append("[],");
                } else {
                    requestBody.append("[");
                    parseParams(requestBody, newParams);
                    requestBody.append("],");
                }
            } else {
                // 转义反斜杠和双引号，避免破坏 JSON 结构
                String text = value == null ? "" : value.toString().replace("\\", "\\\\").replace("\"", "\\\"");
                requestBody.append("\"" + text + "\"" + (i >= params.entrySet().size() ? "" : ","));
            }
        }
        requestBody.append("}");
    }

}
