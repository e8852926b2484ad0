/*
 * Loads a category's goods for the estimate screen, attaches estimate records that are valid at
 * the current time from GoodsEstimateBiz, and passes the rows to ISortGoodsView. The shopper's
 * IS_OPEN_ESTIMATE_SPECIFICATIONS flag decides whether rows and estimates are matched per size id
 * (flag 1) or per goods id. Saving and cancelling an estimate run in two stages: a post to the
 * local host through ApiManager, and then, only after it succeeds, a view update followed by a
 * model request to the cloud. A failed local post stops the chain, so neither the view nor the
 * cloud is told.
 */
package com.ixdenex.setting.goods.estimate.presenter;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.setting.goods.estimate.model.EstimateModel;
import com.ixdenex.setting.goods.estimate.view.ISortGoodsView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.ApiManager;

import calsavel.bean.GoodsEstimateEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * Presenter whose queries and mutations all go through the inherited model and view fields;
 * subscriptions are registered with addSubscription.
 */
public class SortGoodsPresenter extends MVPPresenter<ISortGoodsView, EstimateModel> {
    @Override
    protected EstimateModel createModel() {
        return new EstimateModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * Delegates to qrySortAllGoods, so category loads go through the size-aware listGoodsSize
     * request rather than qrySortByGoods.
     */
    public void qryGoods(long categoryId) {
        qrySortAllGoods(categoryId);
    }

    /**
     * Loads goods through model.listGoods; the result is filtered by onLoadGoodsInfo, which also
     * hides the loading dialog.
     */
    public void qrySortByGoods(long categoryId) {
        view.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The sign is built from the shopper id between fixed AppConfig values, in the same order
        // as in qrySortAllGoods.
        String sign = MD5.md5crypt(AppConfig.commonCode + storeId + AppConfig.publicKey + AppConfig.specialCode);
        Map<String, Object> map = new HashMap<>();
        map.put("sign", sign);
        map.put("shopperId", storeId);
        map.put("categoryId", categoryId);
        addSubscription(model.listGoods(map), new RxSubscriber<GoodInfo>() {
            @Override
            protected void onSuccess(GoodInfo goodInfo) {
                onLoadGoodsInfo(goodInfo);
            }

            @Override
            protected void onFailure(String msg) {
                view.onLoadFail(msg);
            }
        });
    }

    public void qrySortAllGoods(final long categoryId) {
        view.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        Map<String, Object> map = new HashMap<>();
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String sign = MD5.md5crypt(AppConfig.commonCode + storeId + AppConfig.publicKey + AppConfig.specialCode);
        map.put("sign", sign);
        map.put("shopperId", storeId);
        map.put("categoryId", categoryId);
        addSubscription(model.listGoodsSize(map), new RxSubscriber<GoodInfo>() {

            @Override
            protected void onSuccess(GoodInfo goodInfo) {
                // A null or empty response gives the view null, not an empty list; the dialog is
                // hidden in both branches.
                if (null == goodInfo || DataUtil.isEmpty(goodInfo.getData())) {
                    view.onLoadSortGoods(null);
                } else {
                    List<GoodInfo.GoodBean> data;
                    //是否开通多规格
                    if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
                        data = parseSize(categoryId, goodInfo.getData());
                    } else {
                        data = parseSizeByGoodsId(goodInfo.getData());
                    }
                    view.onLoadSortGoods(data);
                }
                view.hideLoadDialog();
            }

            @Override
            protected void onFailure(String msg) {
                view.onLoadFail(msg);
            }
        });
    }

    /**
     * 根据规格解析
     */
    private List<GoodInfo.GoodBean> parseSize(long categoryId, List<GoodInfo.GoodBean> data) {
        // Expands every goods bean into one clone per size, copying that size's price, type,
        // default flag and id, e.g. a goods with three sizes yields three beans.
        List<GoodInfo.GoodBean> goodBeanList = new ArrayList<>();
        Iterator<GoodInfo.GoodBean> iterator = data.iterator();
        // Valid estimates are read once and keyed by size id as a string; if two records share a
        // size id, the later one in the list wins.
        List<GoodsEstimateEty> estimateList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateValidByTime(System.currentTimeMillis());
        Map<String, GoodsEstimateEty> estimateMap = new HashMap<>();
        for (GoodsEstimateEty estimateEty : estimateList) {
            estimateMap.put(estimateEty.getSizeId() + "", estimateEty);
        }

        while (iterator.hasNext()) {
            GoodInfo.GoodBean bean = iterator.next();
            List<GoodInfo.GoodBean.SizesBean> sizesList = bean.getSizes();
            // Goods without sizes yield no rows at all.
            if (sizesList == null || sizesList.size() == 0) {
                continue;
            }
            for (GoodInfo.GoodBean.SizesBean sizesBean : sizesList) {
                try {
                    // Cloning keeps each size in a separate bean, so per-size setters do not
                    // overwrite one shared object.
                    GoodInfo.GoodBean tempBean = bean.clone();
                    tempBean.setCategoryId(categoryId);
                    tempBean.setPrice(sizesBean.getPrice());
                    tempBean.setType(sizesBean.getType());
                    tempBean.setDefault(sizesBean.isIsDefault());
                    tempBean.setSizaId(sizesBean.getId());
                    GoodsEstimateEty estimateEty = estimateMap.get(sizesBean.getId() + "");
                    if (estimateEty != null) {
                        tempBean.setGoodsEstimate(estimateEty);
                    }

                    goodBeanList.add(tempBean);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return goodBeanList;
    }

    /**
     * 根据商品解析
     */
    private List<GoodInfo.GoodBean> parseSizeByGoodsId(List<GoodInfo.GoodBean> goods) {
        // Keeps the first bean seen for each goods id and drops later ones, e.g. ids 5, 5, 7 give
        // two rows (the first 5, then 7); the kept beans are modified in place, not copied.
        List<GoodInfo.GoodBean> goodBeanList = new ArrayList<>();
        Map<String, GoodInfo.GoodBean> map = new HashMap<>();

        List<GoodsEstimateEty> estimateList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateValidByTime(System.currentTimeMillis());

        // Estimates are keyed by goods id here; a later record for the same goods id replaces an
        // earlier one.
        Map<String, GoodsEstimateEty> estimateMap = new HashMap<>();
        for (GoodsEstimateEty estimateEty : estimateList) {
            estimateMap.put(estimateEty.getGoodsId() + "", estimateEty);
        }
        for (GoodInfo.GoodBean goodBean : goods) {
            if (null == map.get(goodBean.getId() + "")) {
                map.put(goodBean.getId() + "", goodBean);
                if (null != goodBean.getSizes() && 0 < goodBean.getSizes().size()) {
                    // The first size supplies the size id and type, so a goods is treated as its
                    // first size in this mode.
                    goodBean.setSizaId(goodBean.getSizes().get(0).getId());
                    goodBean.setType(goodBean.getSizes().get(0).getType());
                }

                GoodsEstimateEty estimateEty = estimateMap.get(goodBean.getId() + "");
                if (estimateEty != null) {
                    goodBean.setGoodsEstimate(estimateEty);
                }
                goodBeanList.add(goodBean);
            }
        }
        return goodBeanList;
    }

    /**
     * 加载商品详情
     */
    private void onLoadGoodsInfo(GoodInfo info) {
        // Empty input gives the view an empty list, hides the dialog and returns before any
        // estimate lookup.
        if (null == info || DataUtil.isEmpty(info.getData())) {
            view.onLoadSortGoods(new ArrayList<GoodInfo.GoodBean>());
            view.hideLoadDialog();
            return;
        }

        List<GoodInfo.GoodBean> effectiveList = new LinkedList<>();
        List<GoodInfo.GoodBean> data = info.getData();
        List<GoodsEstimateEty> estimateList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateValidByTime(System.currentTimeMillis());
        HashMap<Long, List<GoodInfo.GoodBean>> map = new HashMap<>();
        for (GoodInfo.GoodBean p : data) {
            // Only goods with isShelf 1 and isLock other than 1 are kept; all others are ignored.
            if (p.getIsShelf() == 1 && p.getIsLock() != 1)
            {
                // Linear scan that takes the first estimate with a matching goods id, unlike the
                // map lookups, where the last one wins.
                for (GoodsEstimateEty estimateEty : estimateList) {
                    if (p.getId() == estimateEty.getGoodsId().longValue()) {
                        p.setGoodsEstimate(estimateEty);
                        break;
                    }
                }

                // Groups kept beans by goods id so that repeated ids can be found after the loop.
                List<GoodInfo.GoodBean> list = map.get(p.getId());
                if (null == list) {
                    list = new ArrayList<>();
                    map.put(p.getId(), list);
                }
                list.add(p);
                effectiveList.add(p);
            }
        }

        // 同一商品出现多次的全部剔除
        for (List<GoodInfo.GoodBean> list : map.values()) {
            // With ids 3, 3, 4 both beans with id 3 are removed and only 4 is shown, whereas
            // parseSizeByGoodsId keeps the first one.
            if (list.size() > 1) {
                effectiveList.removeAll(list);
            }
        }
        view.onLoadSortGoods(effectiveList);
        view.hideLoadDialog();
    }


    /**
     * Reads locally stored estimates valid at the current time on the calling thread and passes
     * them to the view, with no loading dialog.
     */
    public void queryEstimateGoods() {
        List<GoodsEstimateEty> estimateList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateValidByTime(System.currentTimeMillis());
        view.onLoadEstimateGoods(estimateList);
    }

    /**
     * The estimate is serialized with fastjson into the estimate field and posted with class code
     * 14000; SwitchSchedulers sets the threads used for the request and its callbacks.
     */
    public void saveEstimateGoods(final GoodsEstimateEty estimateEty) {
        Map<String, Object> map = new HashMap<>();
        map.put("estimate", JSON.toJSONString(estimateEty));
        map.put("classCode", String.valueOf(14000));
        ApiManager.doPostLocalIP().doPostTOHost(map).compose(new SwitchSchedulers<String>()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // The view is told of the save as soon as the local post succeeds, before the
                // cloud request is sent.
                view.onLoadSaveEstimate(estimateEty);

                String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
                String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
                // Cloud fields are sent as form-data request bodies, so every value is turned into
                // a string first.
                Map<String, RequestBody> map = new ArrayMap<>();
                map.put("shopId", RequestBody.create(MediaType.parse("form-data"), shopId));
                map.put("storeId", RequestBody.create(MediaType.parse("form-data"), storeId));

                int type = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
                map.put("type", RequestBody.create(MediaType.parse("form-data"), String.valueOf(type)));
                // In size mode goodsId carries the size id and goodsIdList the goods id; otherwise
                // goodsId carries the goods id and goodsIdList is omitted.
                if(type == 1){
                    map.put("goodsId", RequestBody.create(MediaType.parse("form-data"), String.valueOf(estimateEty.getSizeId())));
                    map.put("goodsIdList", RequestBody.create(MediaType.parse("form-data"), String.valueOf(estimateEty.getGoodsId())));
                }else{
                    map.put("goodsId", RequestBody.create(MediaType.parse("form-data"), String.valueOf(estimateEty.getGoodsId())));
                }

                // The cloud inventory count is taken from the estimate's sellNum.
                map.put("inventoryNum", RequestBody.create(MediaType.parse("form-data"), String.valueOf(estimateEty.getSellNum())));
                map.put("warnNum", RequestBody.create(MediaType.parse("form-data"), String.valueOf(estimateEty.getWarnNum()))); //低库存预警

                //开始时间：saleStartTime  结束时间：saleEndTime格式：	yyyy-mm-dd hh:mm:ss
                map.put("saleStartTime", RequestBody.create(MediaType.parse("form-data"), DateUtils.formatDate(estimateEty.getStartTime(),"yyyy-MM-dd HH:mm:ss")));
                map.put("saleEndTime", RequestBody.create(MediaType.parse("form-data"), DateUtils.formatDate(estimateEty.getEndTime(),"yyyy-MM-dd HH:mm:ss")));
                map.put("version", RequestBody.create(MediaType.parse("form-data"), "1"));
                // A cloud failure is only logged; the local save and the view update stand and are
                // not undone.
                addSubscription(model.saveEstimateGoods(map), new RxSubscriber<String>() {

                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("SortGoodsPresenter", "云端 - 估清数据保存失败");
                    }
                });

                //口碑生活
                OrderActionService.getInstance().notifyKoubeiSaveEstimateGoods(estimateEty, estimateEty.getSurplusNum());
            }
        }, new Action1<Throwable>() {
            // Errors from the local post are ignored, so the view is not updated and nothing is
            // sent to the cloud.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Mirrors saveEstimateGoods with class code 14001, and sends only the goods or size id locally
     * instead of the whole estimate.
     */
    public void cancelEstimateGoods(final GoodsEstimateEty estimateEty) {
        Map<String, Object> map = new HashMap<>();
        int type = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        // In size mode the size id is sent as goodsId; otherwise the goods id is.
        if(1 == type){
            map.put("goodsId", String.valueOf(estimateEty.getSizeId()));
        }else{
            map.put("goodsId", String.valueOf(estimateEty.getGoodsId()));
        }
        map.put("classCode", String.valueOf(14001));
        ApiManager.doPostLocalIP().doPostTOHost(map).compose(new SwitchSchedulers<String>()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                view.onLoadCancelEstimate(estimateEty);

                String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
                String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
                // This cloud request uses a plain object map instead of form-data parts, and ids
                // go in unconverted rather than as strings.
                Map<String, Object> map = new HashMap<>();
                map.put("shopId", shopId);
                map.put("storeId", storeId);

                int type = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
                // type is added only in size mode, so in goods mode the request carries no type
                // field.
                if(1 == type){
                    map.put("goodsId", estimateEty.getSizeId());
                    map.put("type", type);
                }else{
                    map.put("goodsId", estimateEty.getGoodsId());
                }

                // As with saving, a cloud failure is only logged after the view has already been
                // updated.
                addSubscription(model.cancelEstimateGoods(map), new RxSubscriber<String>() {

                    @Override
                    protected void onSuccess(String s) {

                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("SortGoodsPresenter", "云端 - 取消估清失败");
                    }
                });

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                //不处理
            }
        });
    }
}
